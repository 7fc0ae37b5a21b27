/*
 * A JavaFX pane for the closet room, which links to the TV room on the left, the portal room on
 * the right, and the alarm and closet close-ups. The room is rebuilt from Globals flags each time:
 * an opened closet, a fallen poster, and an alarm set to 404, which also shows a henchman at the
 * alarm. The shared alarm countdown resets to 2 while the alarm is unset and drops by one on each
 * exit to the left while it is set. Going right clears the alarm flag. Decorations show a message
 * through IdentifierClass and play a sound through MusicPlayer, and the poster screw gives the
 * player a pin.
 */
package com.example.happyroom.panes;

import com.example.happyroom.Globals;
import com.example.happyroom.IdentifierClass;
import com.example.happyroom.InventoryClass;
import com.example.happyroom.MainController;
import com.example.happyroom.Songs;
import com.example.happyroom.scenes.AlarmCloseUpScene;
import com.example.happyroom.scenes.ClosetCloseUpScene;
import com.example.happyroom.scenes.PortalRoomScene;
import com.example.happyroom.scenes.TVRoomScene;

import java.io.File;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;

public class ClosetRoomPane extends Pane {

    IdentifierClass reader = new IdentifierClass();
    Text text = new Text("");
    Rectangle background = new Rectangle();
    /**
     * Replaced by MusicPlayer for every sound; this initial player is only read by the time
     * printout in the constructor.
     */
    MediaPlayer player = new MediaPlayer(Songs.slimeSquishSound);
    InventoryClass inventory = new InventoryClass();
    Pane inventoryDisplay = new Pane();
    ImageView[] inventoryItemDisplay = new ImageView[8];

    public ClosetRoomPane() {
        System.out.println(player.getCurrentTime());
        // Checked on every construction, so the screwdriver is dropped from the inventory whenever
        // the vent is open.
        if (Globals.ventOpen) {
            inventory.removeItem("screwdriver");
        }
        inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

        // While the alarm is set, the countdown is left alone so exits to the left can keep
        // lowering it.
        if (!Globals.alarmSetTo404) {
            Globals.alarmCountDown = 2;
        }

        ImageView main_room_bg = new ImageView(new Image(new File("assets/rooms/closet_room.png").toURI().toString()));

        ImageView arrowLeft = new ImageView(new Image(new File("assets/arrowLeft.png").toURI().toString()));
            arrowLeft.setX(25);
            arrowLeft.setY(350);

        ImageView arrowRight = new ImageView(new Image(new File("assets/arrowRight.png").toURI().toString()));
            arrowRight.setX(525);
            arrowRight.setY(350);

        ImageView alarmDefault = new ImageView(new Image(new File("assets/transitionals/alarm_default.png").toURI().toString()));
        alarmDefault.setX(100);
        alarmDefault.setY(230);

        ImageView closet = new ImageView(new Image(new File("assets/transitionals/closet.png").toURI().toString()));
        closet.setX(458);
        closet.setY(101);
        // The open closet image has a different size, so it is placed at its own position.
        if(Globals.closetOpened) {
            closet.setX(429);
            closet.setY(120);
            closet.setImage(new Image(new File("assets/transitionals/closet_open.png").toURI().toString()));
        }

        ImageView lavaLamp = new ImageView(new Image(new File("assets/statics/lavalamp.png").toURI().toString()));
        lavaLamp.setX(497);
        lavaLamp.setY(43);

        ImageView spider = new ImageView(new Image(new File("assets/statics/spider.png").toURI().toString()));
        spider.setX(90);
        spider.setY(38);

        ImageView goo = new ImageView(new Image(new File("assets/statics/goo.png").toURI().toString()));
        goo.setX(215);
        goo.setY(185);

        ImageView gfriend = new ImageView(new Image(new File("assets/transitionals/poster.png").toURI().toString()));
        gfriend.setX(214);
        gfriend.setY(30);

        ImageView poster_screw = new ImageView(new Image(new File("assets/transitionals/poster_screw.png").toURI().toString()));
        poster_screw.setX(300);
        poster_screw.setY(28);
        if(Globals.posterDown) {
            gfriend.setY(141);
            gfriend.setImage(new Image(new File("assets/transitionals/poster_fallen.png").toURI().toString()));
            poster_screw.setVisible(false);
        }

        ImageView henchman_at_alarm = new ImageView(new Image(new File("assets/transitionals/henchman_at_alarm.png").toURI().toString()));
            henchman_at_alarm.setX(80);
            henchman_at_alarm.setY(210);
            henchman_at_alarm.setVisible(false);
        // The set alarm and the henchman appear together; the henchman is also the target for
        // items used in this room.
        if(Globals.alarmSetTo404){
            alarmDefault.setImage(new Image(new File("assets/transitionals/alarm_set.png").toURI().toString()));
            henchman_at_alarm.setVisible(true);
        }

        henchman_at_alarm.setOnMouseClicked(e -> {

        });

        // left arrow to the tv room scene
        arrowLeft.setOnMouseClicked(e -> {
            // For example, setting 404 in the close-up lowers the countdown from 2 to 1, and
            // leaving to the left here lowers it to 0.
            if (Globals.alarmSetTo404) {
                Globals.alarmCountDown--;
                System.out.println("alarmCountDown: " + Globals.alarmCountDown);
            }
            MainController.mainStage.setScene(new TVRoomScene());
        });

        // right arrow to the portal room scene
        arrowRight.setOnMouseClicked(e -> {
            // Leaving to the right cancels the set alarm, so the next visit resets the countdown
            // to 2.
            Globals.alarmSetTo404 = false;
            MainController.mainStage.setScene(new PortalRoomScene());
        });

        //alarm to alarm close up scene
        alarmDefault.setOnMouseClicked(e -> {
            MainController.mainStage.setScene(new AlarmCloseUpScene());
        });

        //closet to closet close up scene
        closet.setOnMouseClicked(e -> {
            MainController.mainStage.setScene(new ClosetCloseUpScene());
        });

        poster_screw.setOnMouseClicked(e -> {
            inventory.addItem("pin");
            inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
            reader.displayText(text, background, "Pin");
            // Each call builds and starts its own player, so both sounds start together and the
            // field ends up holding the swoosh player.
            MusicPlayer(Songs.slimeSquishSound);
            MusicPlayer(Songs.swooshSound);
            poster_screw.setVisible(false);
            // Stored in Globals so later visits draw the fallen poster and hide the screw.
            Globals.posterDown = true;
            gfriend.setY(141);
            gfriend.setImage(new Image(new File("assets/transitionals/poster_fallen.png").toURI().toString()));
            // The id is assigned only here, at click time, and is then passed to displayText right
            // after the "Pin" message.
            poster_screw.setId("posterScrew");
            reader.displayText(text, background, poster_screw.getId());
        });

        lavaLamp.setId("lavaLamp");
        lavaLamp.setOnMouseClicked(e -> {
            reader.displayText(text, background, lavaLamp.getId());
            MusicPlayer(Songs.lavaLampSound);
        });

        goo.setId("goo");
        goo.setOnMouseClicked(e -> {
            reader.displayText(text, background, goo.getId());
            MusicPlayer(Songs.gurgleSound);
        });

        spider.setId("spider");
        spider.setOnMouseClicked(e -> {
            reader.displayText(text, background, spider.getId());
            MusicPlayer(Songs.spiderSound);
        });

        inventoryDisplay.setOnMouseClicked(e -> {
            // Gets the item name the same way as the other panes, from the text between the first
            // "=" and the first "," of the clicked node's toString.
            if (e.getTarget().toString().contains("=")) {
                int start = e.getTarget().toString().indexOf("=");
                int end = e.getTarget().toString().indexOf(",");
                String s = e.getTarget().toString().substring(start + 1, end);
                // The henchman is the node the chosen item acts on in this room.
                inventory.useItem(this, s, henchman_at_alarm, text, background);
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
            }
        });

        // Order sets drawing depth: the arrows and inventory sit above the scenery, and the
        // message background and text sit on top of everything.
        getChildren().addAll(main_room_bg, alarmDefault, closet, lavaLamp, spider, goo, gfriend, poster_screw, henchman_at_alarm, inventoryDisplay, arrowLeft, arrowRight,background, text
        );
    }

    /**
     * Keeps only the latest player in the field, and each player disposes itself when its media
     * ends.
     */
    public void MusicPlayer(Media song) {
        player = new MediaPlayer(song);
        player.setOnEndOfMedia(player::dispose);
        player.play();
    }
}
