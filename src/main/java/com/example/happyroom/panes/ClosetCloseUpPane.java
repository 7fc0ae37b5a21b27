/*
 * A JavaFX pane that shows the closet close-up, where the closet is unlocked with an item from the
 * inventory and the knife inside can be taken. The starting layout comes from Globals.closetOpened
 * and Globals.knifeOutOfHand: they choose the background image and decide whether the knife is
 * parked off-screen, placed in the open closet, or hidden. Using an item calls
 * InventoryClass.useItem with the keyhole as target. If closetOpened is true afterwards, the key
 * leaves the inventory and a key image turns 90 degrees over 500 ms, after which the closet shows
 * open and closetOpenedOnce is set. Clicking the knife adds it to the inventory and sets
 * knifeOutOfHand.
 */
package com.example.happyroom.panes;

import com.example.happyroom.Globals;
import com.example.happyroom.IdentifierClass;
import com.example.happyroom.InventoryClass;
import com.example.happyroom.MainController;
import com.example.happyroom.Songs;
import com.example.happyroom.scenes.ClosetRoomScene;

import java.io.File;

import javafx.animation.RotateTransition;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.media.MediaPlayer;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;
import javafx.util.Duration;

public class ClosetCloseUpPane extends Pane {
    /**
     * Reassigned to a fresh, self-disposing player for each sound this pane plays.
     */
    MediaPlayer player1 = new MediaPlayer(Songs.slimeSquishSound);
    InventoryClass inventory = new InventoryClass();
    Pane inventoryDisplay = new Pane();
    ImageView[] inventoryItemDisplay = new ImageView[8];

    public ClosetCloseUpPane(){

        inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

        ImageView closetCloseUp = new ImageView(new Image(new File("assets/rooms/closet_closeup_closed.png").toURI().toString()));
        closetCloseUp.setId("closetCloseUp");
        ImageView closetKnife = new ImageView(new Image(new File("assets/transitionals/closet_knife.png").toURI().toString()));
            // While the closet is closed, the knife sits at (-490, -400), outside the visible
            // area, so it can't be seen or clicked until it is moved to (160, 235).
            closetKnife.setY(-400);
            closetKnife.setX(-490);
        ImageView closetCloseUpKeyHole = new ImageView(new Image(new File("assets/transitionals/closet_closeup_keyhole.png").toURI().toString()));
            closetCloseUpKeyHole.setX(311);
            closetCloseUpKeyHole.setY(220);
            closetCloseUpKeyHole.setId("closetCloseUpKeyHole");
        if(Globals.knifeOutOfHand){
            closetKnife.setVisible(false);
        }
        if(Globals.closetOpened){
            closetKnife.setX(160);
            closetKnife.setY(235);
        }
        // With the closet open, the background shows the empty closet if the knife was taken and
        // the closet with the knife otherwise. With the closet closed, the default closed image
        // stays.
        if(Globals.closetOpened && Globals.knifeOutOfHand){
            closetCloseUp.setImage(new Image(new File("assets/rooms/closet_closeup_open_knifegone.png").toURI().toString()));
        }
        if(Globals.closetOpened && !Globals.knifeOutOfHand){
            closetCloseUp.setImage(new Image(new File("assets/rooms/closet_closeup.png").toURI().toString()));
        }
        ImageView arrowUp = new ImageView(new Image(new File("assets/arrowUp.png").toURI().toString()));
            arrowUp.setX(285);
            arrowUp.setY(20);

        ImageView key = new ImageView(new Image(new File("assets/transitionals/closet_closeup_closed_key.png").toURI().toString()));
            key.setX(307);
            key.setY(218);
            // Shown only during the first unlock animation, on top of the keyhole.
            key.setVisible(false);

        Text text = new Text("");
        Rectangle background = new Rectangle();
        IdentifierClass reader = new IdentifierClass();

        getChildren().addAll(closetCloseUp, arrowUp, closetKnife, key, closetCloseUpKeyHole, background, text, inventoryDisplay);

        inventoryDisplay.setOnMouseClicked(e -> {
            if(e.getTarget().toString().contains("=")){
                int start = e.getTarget().toString().indexOf("=");
                int end = e.getTarget().toString().indexOf(",");
                String s = e.getTarget().toString().substring(start+1,end);
                inventory.useItem(this, s, closetCloseUpKeyHole, text, background);
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

                // A transition is built on every inventory click, but it plays only when
                // closetOpened is true after useItem. Otherwise it never runs and its onFinished
                // handler never fires.
                RotateTransition keyTurn = new RotateTransition(Duration.millis(500), key);
                if(Globals.closetOpened){
                    inventory.removeItem("key");
                    inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

                    // The key image and the opening sound appear only the first time the closet is
                    // opened.
                    if(!Globals.closetOpenedOnce) {
                        key.setVisible(true);
                        player1 = new MediaPlayer(Songs.closetOpenSound);
                        player1.setOnEndOfMedia(player1::dispose);
                        player1.play();
                    }

                    closetCloseUpKeyHole.setVisible(false);
                    keyTurn.setToAngle(90);
                    keyTurn.play();
                }
                // closetOpenedOnce is read before it is set to true, so the first unlock shows the
                // open closet with the knife, and later runs show the empty closet.
                keyTurn.setOnFinished(ex -> {
                    key.setVisible(false);
                    closetCloseUpKeyHole.setVisible(false);
                    if(!Globals.closetOpenedOnce) {
                        closetCloseUp.setImage(new Image(new File("assets/rooms/closet_closeup.png").toURI().toString()));
                    }else{
                        closetCloseUp.setImage(new Image(new File("assets/rooms/closet_closeup_open_knifegone.png").toURI().toString()));
                    }
                    Globals.closetOpenedOnce = true;
                    closetKnife.setX(160);
                    closetKnife.setY(235);
                });
            }
        });

        // Reopening the close-up of an already opened closet hides the keyhole so it can't be
        // clicked again.
        if(Globals.closetOpened){
            closetCloseUpKeyHole.setVisible(false);
        }

        arrowUp.setOnMouseClicked(e -> {
            MainController.mainStage.setScene(new ClosetRoomScene());
        });

        closetKnife.setOnMouseClicked(e -> {
            inventory.addItem("knife");
            // The message is shown before the knife is hidden, so the player gets feedback in the
            // same click.
            IdentifierClass.displayText(text, background, "Knife");
            inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

            player1 = new MediaPlayer(Songs.swooshSound);
            player1.setOnEndOfMedia(player1::dispose);
            player1.play();
            closetKnife.setVisible(false);
            closetCloseUp.setImage(new Image(new File("assets/rooms/closet_closeup_open_knifegone.png").toURI().toString()));
            // Later close-ups read this flag to keep the knife hidden and show the empty closet.
            Globals.knifeOutOfHand = true;
        });
    }
}
