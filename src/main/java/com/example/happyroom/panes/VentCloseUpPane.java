/*
 * Shows the vent close-up, where the four screws are taken out one at a time by using an inventory
 * item, after which the vent opens and a paper can be read. Removal is kept in Globals.screw1 to
 * screw4, which the constructor reads to hide removed screws and to open the vent at once when all
 * four are gone; SafeRoomPane reads the same flags. Globals.specialCheck is set true on entry and
 * cleared when all screws are out or on leaving. Clicks on inventoryDisplay drive the unscrewing,
 * and the up arrow returns to the safe room.
 */
package com.example.happyroom.panes;

import com.example.happyroom.Globals;
import com.example.happyroom.IdentifierClass;
import com.example.happyroom.InventoryClass;
import com.example.happyroom.MainController;
import com.example.happyroom.Songs;
import com.example.happyroom.scenes.SafeRoomScene;

import java.io.File;

import javafx.animation.FadeTransition;
import javafx.animation.RotateTransition;
import javafx.animation.SequentialTransition;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.media.MediaPlayer;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;
import javafx.util.Duration;

public class VentCloseUpPane extends Pane {
    /////////////////////////////// Fields ///////////////////////////////
    Text text = new Text("");
    Rectangle background = new Rectangle();
    IdentifierClass reader = new IdentifierClass();
    /**
     * The handlers below declare their own local players, which shadow this field for each sound.
     */
    MediaPlayer player = new MediaPlayer(Songs.slimeSquishSound);
    InventoryClass inventory = new InventoryClass();
    Pane inventoryDisplay = new Pane();
    ImageView[] inventoryItemDisplay = new ImageView[8];

    /**
     * Default constructor
     */
    public VentCloseUpPane() {
        inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
        // Set on every entry; cleared below if all four screws are already out, and again on
        // leaving.
        Globals.specialCheck = true;

        // ImageViews
        // Vent closeup
        ImageView vent = new ImageView(new Image(new File("assets/rooms/vent_closeup_noscrews.png").toURI().toString()));

        // Arrows
        ImageView arrowUp = new ImageView(new Image(new File("assets/arrowUp.png").toURI().toString()));
        arrowUp.setX(285);
        arrowUp.setY(20);

        // Screws
        ImageView screw1 = new ImageView(new Image(new File("assets/transitionals/screw.png").toURI().toString()));
        ImageView screw2 = new ImageView(new Image(new File("assets/transitionals/screw.png").toURI().toString()));
        ImageView screw3 = new ImageView(new Image(new File("assets/transitionals/screw.png").toURI().toString()));
        ImageView screw4 = new ImageView(new Image(new File("assets/transitionals/screw.png").toURI().toString()));

        screw1.setId("screw1");
        screw2.setId("screw2");
        screw3.setId("screw3");
        screw4.setId("screw4");

        // Paper
        ImageView paper = new ImageView(new Image(new File("assets/transitionals/vent_closeup_paper.png").toURI().toString()));
        // The paper waits at (900,100) until all screws are out, then moves to (202,212), where a
        // click shows its caption.
        paper.setX(900);
        paper.setY(100);

        ImageView screwdriverContainer = new ImageView(new Image(new File("assets/transitionals/screwdriver_unscrewing.png").toURI().toString()));
        // A removed screw is only hidden, not placed; screws still in will be drawn at x 74 or
        // 501/502 and y near 82 or 294.
        if(Globals.screw1 == true) {
            screw1.setVisible(false);
        }
        else{
            screw1.setX(74);
            screw1.setY(82);
        }
        if(Globals.screw2 == true) {
            screw2.setVisible(false);
        }
        else{
            screw2.setX(74);
            screw2.setY(294);
        }
        if(Globals.screw3 == true) {
            screw3.setVisible(false);
        }
        else{
            screw3.setX(501);
            screw3.setY(83);
        }
        if(Globals.screw4 == true) {
            screw4.setVisible(false);
        }
        else{
            screw4.setX(502);
            screw4.setY(293);
        }

        // Make arrow bring us back to safeRoom
        arrowUp.setOnMouseClicked(e -> {
            // With all four screws out, leaving also takes the screwdriver out of the inventory
            // before the scene switches.
            if(Globals.screw1 == true && Globals.screw2 == true && Globals.screw3 == true && Globals.screw4 == true) {
                vent.setImage(new Image(new File("assets/rooms/vent_closeup_open.png").toURI().toString()));
                paper.setX(202);
                paper.setY(212);
                Globals.specialCheck = false;
                inventory.removeItem("screwdriver");
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
            }
            Globals.specialCheck = false;
            MainController.mainStage.setScene(new SafeRoomScene());
        });

        // On re-entry with all screws out, the vent is shown open and the paper placed at once,
        // with no vent sound.
        if(Globals.screw1 == true && Globals.screw2 == true && Globals.screw3 == true && Globals.screw4 == true) {
            vent.setImage(new Image(new File("assets/rooms/vent_closeup_open.png").toURI().toString()));
            paper.setX(202);
            paper.setY(212);
            Globals.specialCheck = false;
        }

        vent.setOnMouseClicked(e -> {
            if(Globals.screw1 == true && Globals.screw2 == true && Globals.screw3 == true && Globals.screw4 == true) {
                MediaPlayer player = new MediaPlayer(Songs.ventOpenSound);
                inventory.removeItem("screwdriver");
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
                vent.setImage(new Image(new File("assets/rooms/vent_closeup_open.png").toURI().toString()));
                paper.setX(202);
                paper.setY(212);
                // ventOpen gates the sound: the first open plays it and disposes the player at
                // end, while later clicks dispose it unplayed. The screwdriver removal runs on
                // every such click.
                if(Globals.ventOpen == true){
                    player.dispose();
                }
                else{
                    player.setOnEndOfMedia(player::dispose);
                    player.play();
                }
                Globals.ventOpen = true;
                Globals.specialCheck = false;
            }
        });

        // The id is set on the click itself and then used as the caption key.
        paper.setOnMouseClicked(e -> {
            paper.setId("paper");
            reader.displayText(text, background, paper.getId());
        });

        // Make the inventory work
        inventoryDisplay.setOnMouseClicked(e -> {
            if (e.getTarget().toString().contains("=")) {
                int start = e.getTarget().toString().indexOf("=");
                int end = e.getTarget().toString().indexOf(",");
                String s = e.getTarget().toString().substring(start+1, end);

                int check = 0;
                // Only an item whose id parses to 0, as in ImageView[id=0, styleClass=image-view],
                // acts here; other numeric ids just refresh the display, and a non-numeric id
                // makes parseInt throw NumberFormatException.
                if(check == Integer.parseInt(s)){
                    // Hit boxes use the click's position in inventoryDisplay's coordinates: x from
                    // 74 to 124 is the left column, 501 to 551 the right, y from -258 to -218 the
                    // top row and -56 to -6 the bottom. A click at (90,-240) lands in the first
                    // box and takes out screw1; only the first matching box counts.
                    if(e.getX() > 74 && e.getX() < 74+50 && e.getY() > -258 && e.getY() < -258+40){
                        MediaPlayer player = new MediaPlayer(Songs.screwSound);
                        player.play();
                        // The screw is shifted up and left, here from (74,82) to (65,72), before
                        // turnScrew swaps in a 50 by 50 image.
                        screw1.setX(65);
                        screw1.setY(72);
                        turnScrew(screw1);
                        Globals.screw1 = true;
                    }
                    else if(e.getX() > 74 && e.getX() < 74+50 && e.getY() > -56 && e.getY() < -56+50){
                        MediaPlayer player = new MediaPlayer(Songs.screwSound);
                        player.play();
                        screw2.setX(64);
                        screw2.setY(289);
                        turnScrew(screw2);
                        Globals.screw2 = true;
                    }
                    else if(e.getX() > 501 && e.getX() < 501+50 && e.getY() > -258 && e.getY() < -258+40){
                        MediaPlayer player = new MediaPlayer(Songs.screwSound);
                        player.play();
                        screw3.setX(490);
                        screw3.setY(72);
                        turnScrew(screw3);
                        Globals.screw3 = true;
                    }
                    else if(e.getX() > 501 && e.getX() < 501+50 && e.getY() > -56 && e.getY() < -56+50){
                        MediaPlayer player = new MediaPlayer(Songs.screwSound);
                        player.play();
                        screw4.setX(490);
                        screw4.setY(289);
                        turnScrew(screw4);
                        Globals.screw4 = true;
                    }
                    // useItem runs on every click of the slot with id 0, whether or not a screw
                    // box was hit, with arrowUp passed as its node.
                    inventory.useItem(this, s, arrowUp, text, background);
                    System.out.println("SPECIALCHECK: " + Globals.specialCheck);
                }
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
            }
        });

        // inventoryDisplay is added last, so it is drawn above every other node, the caption
        // included.
        getChildren().addAll(vent, screw1, screw2, screw3, screw4, arrowUp, paper, background, text, inventoryDisplay);
    }

    /**
     * Turns the screw's own view into the screwdriver image, spins it 360 degrees over 500 ms,
     * then fades it to opacity 0 in 1 ms. The node stays in the pane, only transparent; it is
     * hidden on the next visit through the flag set by the caller.
     */
    public static void turnScrew(ImageView screw) {
        screw.setImage(new Image(new File("assets/transitionals/screwdriver_unscrewing.png").toURI().toString()));
        screw.setFitWidth(50);
        screw.setFitHeight(50);

        screw.setFitWidth(50);
        screw.setFitHeight(50);

        RotateTransition rotate = new RotateTransition(Duration.millis(500), screw);
        rotate.setByAngle(360);
        rotate.setCycleCount(1);

        FadeTransition fade = new FadeTransition(Duration.millis(1), screw);
        fade.setFromValue(1);
        fade.setToValue(0);

        SequentialTransition sequence = new SequentialTransition(rotate, fade);

        sequence.play();
    }
}
