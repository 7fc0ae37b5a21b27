/*
 * Builds the wall room where the player breaks a crack open with inventory items to reveal a
 * portal. The shared Globals.crack stage picks which crack image and position is shown. It is read
 * both when the pane is built and after each item use, so a rebuilt room matches the last state.
 * Globals.crackedWall keeps the stage 4 steps from repeating. Arrows and the portal each switch
 * the main stage to a newly built scene.
 */
package com.example.happyroom.panes;

import com.example.happyroom.Globals;
import com.example.happyroom.IdentifierClass;
import com.example.happyroom.InventoryClass;
import com.example.happyroom.MainController;
import com.example.happyroom.Songs;
import com.example.happyroom.scenes.ClosetRoomScene;
import com.example.happyroom.scenes.PartyRoomScene;
import com.example.happyroom.scenes.SafeRoomScene;

import java.io.File;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.media.MediaPlayer;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;

public class PortalRoomPane extends Pane {

    /**
     * Used only to show messages in text1 and background1.
     */
    IdentifierClass reader = new IdentifierClass();

    /**
     * Message text and backdrop are added last to the children, so they draw above every other
     * node, including the portal.
     */
    Text text1 = new Text("");
    Rectangle background1 = new Rectangle();

    MediaPlayer player1 = new MediaPlayer(Songs.hammerHit1Sound);

    public PortalRoomPane() {
        ImageView main_room_bg = new ImageView(new Image(new File("assets/rooms/crack_1.png").toURI().toString()));

        ImageView crack = new ImageView(new Image(new File("assets/transitionals/crack1.png").toURI().toString()));
        crack.setX(266);
        crack.setY(64);
        crack.setId("crack");

        ImageView arrowLeft = new ImageView(new Image(new File("assets/arrowLeft.png").toURI().toString()));
        arrowLeft.setX(25);
        arrowLeft.setY(350);

        ImageView arrowRight = new ImageView(new Image(new File("assets/arrowRight.png").toURI().toString()));
        arrowRight.setX(525);
        arrowRight.setY(350);

        ImageView portalEntrance = new ImageView(new Image(new File("assets/transitionals/portalEntrance.png").toURI().toString()));
        portalEntrance.setX(216);
        portalEntrance.setY(0);
        portalEntrance.setVisible(false);

        InventoryClass inventory = new InventoryClass();
        Pane inventoryDisplay = new Pane();
        ImageView[] inventoryItemDisplay = new ImageView[8];
        // Fills the display before it is shown. The same call repeats after each item use to
        // redraw the slots.
        inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

        // Second text and backdrop pair. It is handed to useItem rather than reader and is layered
        // below the inventory and arrows.
        Text text = new Text("");
        Rectangle background = new Rectangle();

        getChildren().addAll(main_room_bg, crack, background, text, inventoryDisplay, arrowLeft, arrowRight, portalEntrance, background1, text1);

        inventoryDisplay.setOnMouseClicked(e -> {

                // the item name is taken from between '=' and ',' in the clicked node's string form
                if(e.getTarget().toString().contains("=")) {
                    // For a target whose string reads ImageView[id=hammer, styleClass=image-view],
                    // start is the index of '=' and end is that of the first ','. This makes s
                    // hammer.
                    int start = e.getTarget().toString().indexOf("=");
                    int end = e.getTarget().toString().indexOf(",");
                    String s = e.getTarget().toString().substring(start + 1, end);
                    System.out.println("s: " + s);

                    inventory.useItem(this, s, crack, text, background);

                    // Globals.crack is read again after useItem, so a change made during the use
                    // shows at once. Stages 2 and 3 move the larger crack images up and left, to
                    // (198, 12) and then (168, 5).
                    if (Globals.crack == 2) {
                        crack.setImage(new Image(new File("assets/transitionals/crack2.png").toURI().toString()));
                        crack.setX(198);
                        crack.setY(12);
                    }
                    if (Globals.crack == 3) {
                        crack.setImage(new Image(new File("assets/transitionals/crack3.png").toURI().toString()));
                        crack.setX(168);
                        crack.setY(5);
                    }
                    if (Globals.crack == 4) {
                        getChildren().remove(crack);
                        // The crackedWall guard means the hammer is removed and the wall marked
                        // broken only the first time stage 4 is handled here.
                        if (!Globals.crackedWall) {
                            portalEntrance.setVisible(true);
                            main_room_bg.setImage(new Image(new File("assets/rooms/crack_4.png").toURI().toString()));
                            inventory.removeItem("hammer");
                            Globals.crackedWall = true;
                        }
                    }

                    inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
                }
                else {
                    reader.displayText(text1, background1, "This item doesn't seem to work here.");
                }
        });

        // Restores the crack stage on construction. Unlike the click path, stage 4 here leaves the
        // inventory and crackedWall alone.
        if (Globals.crack == 2) {
            crack.setImage(new Image(new File("assets/transitionals/crack2.png").toURI().toString()));
            crack.setX(198);
            crack.setY(12);
        }
        if (Globals.crack == 3) {
            crack.setImage(new Image(new File("assets/transitionals/crack3.png").toURI().toString()));
            crack.setX(168);
            crack.setY(5);
        }
        if (Globals.crack == 4) {
            getChildren().remove(crack);
            main_room_bg.setImage(new Image(new File("assets/rooms/crack_4.png").toURI().toString()));
            portalEntrance.setVisible(true);
        }

        crack.setId("crack");
        // The crack's id is the message shown when it is clicked.
        crack.setOnMouseClicked(e -> {
            reader.displayText(text1, background1, crack.getId());
        });

        arrowLeft.setOnMouseClicked(e -> {
            MainController.mainStage.setScene(new ClosetRoomScene());
        });

        arrowRight.setOnMouseClicked(e -> {
            MainController.mainStage.setScene(new SafeRoomScene());
        });

        // An invisible node takes no clicks, so the portal responds only after stage 4 shows it.
        // The warp sound's player replaces player1 before the scene switch.
        portalEntrance.setOnMouseClicked(e -> {
            player1 = new MediaPlayer(Songs.warpSound);
            player1.play();
            MainController.mainStage.setScene(new PartyRoomScene());
        });
    }
}
