/*
 * Builds the safe room as a JavaFX pane: the constructor reads the shared Globals puzzle flags
 * once to choose which images to show, then wires mouse handlers. These handlers swap the stage's
 * scene to a neighbouring room or close-up, show a caption through reader, play a sound, or change
 * the inventory and flags. The inventory is reloaded into inventoryDisplay at construction and
 * after every item add or use.
 */
package com.example.happyroom.panes;

import com.example.happyroom.Globals;
import com.example.happyroom.IdentifierClass;
import com.example.happyroom.InventoryClass;
import com.example.happyroom.MainController;
import com.example.happyroom.Songs;
import com.example.happyroom.scenes.PortalRoomScene;
import com.example.happyroom.scenes.SafeCloseUpScene;
import com.example.happyroom.scenes.TVRoomScene;
import com.example.happyroom.scenes.VentCloseUpScene;

import java.io.File;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;

/**
 * This class is the safe room panel with inventory
 */
public class SafeRoomPane extends Pane {
    /////////////////////////////// Fields ///////////////////////////////
    IdentifierClass reader = new IdentifierClass();
    Text text = new Text("");
    Rectangle background = new Rectangle();
    /**
     * Starts as a slime squish player but is replaced on every MusicPlayer call, so later uses of
     * player reach the most recent sound.
     */
    MediaPlayer player = new MediaPlayer(Songs.slimeSquishSound);
    InventoryClass inventory = new InventoryClass();
    Pane inventoryDisplay = new Pane();
    /**
     * Eight slots filled by updateInventory; this array and inventoryDisplay are passed together
     * on every refresh.
     */
    ImageView[] inventoryItemDisplay = new ImageView[8];

    ////////////////////////////// Methods ///////////////////////////////

    /**
     * Default constructor
     */
    public SafeRoomPane(){
        // Fills the inventory display before any handler can fire, so items already held show on
        // entry.
        inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
        // Resets the shared countdown to 2 on each entry to this room.
        Globals.alarmCountDown = 2;
        // Main room background
        ImageView main_room_bg = new ImageView(new Image(new File("assets/rooms/safe_room.png").toURI().toString()));

        // Arrows
        ImageView arrowLeft = new ImageView(new Image(new File("assets/arrowLeft.png").toURI().toString()));
        arrowLeft.setX(25);
        arrowLeft.setY(350);
        ImageView arrowRight = new ImageView(new Image(new File("assets/arrowRight.png").toURI().toString()));
        arrowRight.setX(525);
        arrowRight.setY(350);

        // Vent
        ImageView vent = new ImageView(new Image(new File("assets/transitionals/vent.png").toURI().toString()));
        vent.setX(145);
        vent.setY(186);

        // When all four screw flags from the vent close-up are set, the vent is drawn open, and
        // the open image is placed 21 pixels further left, at x=124 instead of 145.
        if(Globals.screw1 == true && Globals.screw2 == true && Globals.screw3 == true && Globals.screw4 == true) {
            vent.setX(124);
            vent.setImage(new Image(new File("assets/transitionals/vent_open.png").toURI().toString()));
        }

        // Statics
        // Snowman
        ImageView snowman = new ImageView(new Image(new File("assets/statics/snowman.png").toURI().toString()));
        snowman.setX(18);
        snowman.setY(44);

        // Wall
        ImageView fishWithLegs = new ImageView(new Image(new File("assets/transitionals/fish_poster.png").toURI().toString()));
        fishWithLegs.setX(148);
        fishWithLegs.setY(20);
        ImageView fishWithLegsTear = new ImageView(new Image(new File("assets/transitionals/fish_poster_tear.png").toURI().toString()));
        fishWithLegsTear.setX(236);
        fishWithLegsTear.setY(155);

        // Once peeled, the poster shows the key already taken and the tear is hidden, so the tear
        // cannot be clicked to start the peel again unless useItem shows it.
        if(Globals.fishPosterPeeled == true) {
            fishWithLegs.setImage(new Image(new File("assets/transitionals/fish_poster_key_grabbed.png").toURI().toString()));
            fishWithLegsTear.setVisible(false);
        }

        // Safe
        ImageView safe = new ImageView(new Image(new File("assets/transitionals/safe.png").toURI().toString()));
        safe.setX(344);
        safe.setY(165);

        // The two checks give three looks: closed when safeOpened is false, open with the hammer
        // inside, or open and empty once the hammer is grabbed.
        if(Globals.safeOpened == true && Globals.safeOpenedHammerGrabbed == true) {
            safe.setImage(new Image(new File("assets/transitionals/safe_open.png").toURI().toString()));
        }

        if(Globals.safeOpened == true && Globals.safeOpenedHammerGrabbed == false) {
            safe.setImage(new Image(new File("assets/transitionals/safe_open_hammer.png").toURI().toString()));
        }

        // Bookshelf
        ImageView bookshelf = new ImageView(new Image(new File("assets/statics/bookshelf.png").toURI().toString()));
        bookshelf.setX(305);
        bookshelf.setY(21);

        // Goop
        ImageView goop = new ImageView(new Image(new File("assets/statics/slime.png").toURI().toString()));
        goop.setX(495);
        goop.setY(0);

        // Make the arrows move on clicks
        arrowLeft.setOnMouseClicked(e -> {
            MainController.mainStage.setScene(new PortalRoomScene());
        });

        arrowRight.setOnMouseClicked(e -> {
            MainController.mainStage.setScene(new TVRoomScene());
        });

        // Making fields clickable
        vent.setOnMouseClicked(e -> {
            MainController.mainStage.setScene(new VentCloseUpScene());
        });

        // Peeling takes two clicks: the tear click reveals the key and only then installs the
        // poster's own handler, so the poster ignores clicks before that.
        fishWithLegsTear.setOnMouseClicked(e -> {
            fishWithLegsTear.setVisible(false);
            fishWithLegs.setImage(new Image(new File("assets/transitionals/fish_poster_key.png").toURI().toString()));
            MusicPlayer(Songs.paperFlipSound);
            fishWithLegs.setOnMouseClicked(f -> {
                fishWithLegs.setImage(new Image(new File("assets/transitionals/fish_poster_key_grabbed.png").toURI().toString()));
                Globals.fishPosterPeeled = true;
                MusicPlayer(Songs.swooshSound);
                // MusicPlayer has just replaced player with the swoosh player, so this either
                // plays that swoosh or stops it when the key was already taken.
                if(Globals.keyGrabbed == false){
                    player.play();
                }
                else{
                    player.stop();
                }
                // Every later poster click runs this again and calls addItem("key") once more;
                // keyGrabbed only changes which player branch runs above.
                inventory.addItem("key");
                reader.displayText(text, background, "Key");
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
                Globals.keyGrabbed = true;
            });
        });

        safe.setOnMouseClicked(e -> {
            MainController.mainStage.setScene(new SafeCloseUpScene());
        });

        // Making statics clickable
        snowman.setId("snowman");
        snowman.setOnMouseClicked(e -> {
            reader.displayText(text, background, snowman.getId());
            MusicPlayer(Songs.snowManSound);
        });

        bookshelf.setId("bookshelf");
        bookshelf.setOnMouseClicked(e -> {
            reader.displayText(text, background, bookshelf.getId());
            MusicPlayer(Songs.bookshelfSound);
        });

        goop.setId("goop");
        goop.setOnMouseClicked(e -> {
            reader.displayText(text, background, goop.getId());
            MusicPlayer(Songs.slimeDripSound);
        });

        /////////////////////////////// Inventory ///////////////////////////////
        // Make the inventory work
        inventoryDisplay.setOnMouseClicked(e -> {
            // A node's toString gives text like ImageView[id=3, styleClass=image-view]; the text
            // between the first = and the first comma, here 3, is taken as the clicked item's id.
            // Targets without =, such as the pane itself, are ignored.
            if (e.getTarget().toString().contains("=")) {
                int start = e.getTarget().toString().indexOf("=");
                int end = e.getTarget().toString().indexOf(",");
                String s = e.getTarget().toString().substring(start+1, end);
                inventory.useItem(this, s, fishWithLegsTear, text, background);
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
            }
        });

        // Later children draw on top, so background and text come last to lay the caption over the
        // room, and the arrows sit above the inventory.
        getChildren().addAll(main_room_bg, vent, snowman, fishWithLegs, fishWithLegsTear, safe, bookshelf, goop, inventoryDisplay, arrowLeft, arrowRight, background, text);
    }

    /**
     * Each call creates a new player that disposes itself at end of media; the player it replaces
     * is not stopped and keeps playing to its own end.
     */
    public void MusicPlayer(Media song){
        player = new MediaPlayer(song);
        player.setOnEndOfMedia(player::dispose);
        player.play();
    }

}
