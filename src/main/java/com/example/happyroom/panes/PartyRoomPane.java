/*
 * Builds the party room, where objects and the inventory strip react to clicks and to item use.
 * Shared progress lives in static Globals flags: the constructor picks the cake image from them,
 * and clicks update the image as the ropes and knife are used. Popping the balloon reveals sticks
 * that can be collected once. The local inventory adds and removes items and redraws them into the
 * inventory pane after each change. Sound effects go through MusicPlayer, and the up arrow leads
 * to the portal room.
 */
package com.example.happyroom.panes;

import com.example.happyroom.Globals;
import com.example.happyroom.IdentifierClass;
import com.example.happyroom.InventoryClass;
import com.example.happyroom.MainController;
import com.example.happyroom.Songs;
import com.example.happyroom.scenes.PortalRoomScene;

import java.io.File;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;

public class PartyRoomPane extends Pane {

    /**
     * Each MusicPlayer call replaces this, so it holds the most recently started sound.
     */
    MediaPlayer player = new MediaPlayer(Songs.slimeSquishSound);
    InventoryClass inventory = new InventoryClass();
    Pane inventoryDisplay = new Pane();
    /**
     * Eight slots that updateInventory fills and places inside inventoryDisplay.
     */
    ImageView[] inventoryItemDisplay = new ImageView[8];


    public PartyRoomPane(){
        Globals.specialCheck = false;
        // The strip is drawn at construction, so it shows the current items as soon as the pane
        // appears.
        inventory.updateInventory(inventoryDisplay,inventoryItemDisplay);
        IdentifierClass reader = new IdentifierClass();

        Text text = new Text("");
        Rectangle background = new Rectangle();
        ImageView main_room_bg = new ImageView(new Image(new File("assets/rooms/party_room.png").toURI().toString()));
        ImageView arrowUp = new ImageView(new Image(new File("assets/arrowUp.png").toURI().toString()));
        arrowUp.setX(285);
        arrowUp.setY(20);
        ImageView cake = new ImageView(new Image(new File("assets/transitionals/cake.png").toURI().toString()));
        cake.setX(203);
        cake.setY(100);
        cake.setId("cake");
        ImageView cakeSlice = new ImageView(new Image(new File("assets/transitionals/cakeslice.png").toURI().toString()));
        cakeSlice.setX(365);
        cakeSlice.setY(170);
        cakeSlice.setVisible(true);
        ImageView cakeSliceEaten = new ImageView(new Image(new File("assets/transitionals/cakeslice_eaten.png").toURI().toString()));
        cakeSliceEaten.setVisible(false);
        cakeSliceEaten.setX(365);
        cakeSliceEaten.setY(170);
        ImageView balloon = new ImageView(new Image(new File("assets/transitionals/balloon.png").toURI().toString()));
        balloon.setX(20);
        balloon.setY(100);
        ImageView balloonPopped = new ImageView(new Image(new File("assets/transitionals/balloon_popped.png").toURI().toString()));
        balloonPopped.setX(19);
        balloonPopped.setY(270);
        balloonPopped.setVisible(false);
        ImageView sticks_on_floor = new ImageView(new Image(new File("assets/transitionals/sticks_on_floor.png").toURI().toString()));
        sticks_on_floor.setX(23);
        sticks_on_floor.setY(260);
        sticks_on_floor.setVisible(false);
        ImageView teddy = new ImageView(new Image(new File("assets/statics/teddybear.png").toURI().toString()));
        teddy.setX(475);
        teddy.setY(189);
        ImageView streamers = new ImageView(new Image(new File("assets/statics/streamers.png").toURI().toString()));
        streamers.setX(0);
        streamers.setY(0);



        arrowUp.setOnMouseClicked(e -> {
            MainController.mainStage.setScene(new PortalRoomScene());
        });



        balloon.setId("balloon");
        balloon.setOnMouseClicked(e -> {
            reader.displayText(text,background,balloon.getId());
        });


        // Restores the cake picture from the flags: a cut cake with the ropes inside shows
        // cake_and_string, a cut cake with the ropes taken shows cake_cut, and an uncut cake keeps
        // the default image.
        if (Globals.cakeCut && !Globals.cakeCutAndStringGone) {
            cake.setImage(new Image(new File("assets/transitionals/cake_and_string.png").toURI().toString()));
        }
        if (Globals.cakeCut && Globals.cakeCutAndStringGone){
            cake.setImage(new Image(new File("assets/transitionals/cake_cut.png").toURI().toString()));
        }
        // The handler sets cakeCutAndStringGone at its end, so the ropes can be taken only once;
        // later clicks fail the first condition.
        cake.setOnMouseClicked(e ->  {
            if(Globals.cakeCut && !Globals.cakeCutAndStringGone) { //once the cake is cut, clicking it takes the ropes out
                cake.setImage(new Image(new File("assets/transitionals/cake_cut.png").toURI().toString()));
                MusicPlayer(Songs.swooshSound);
                inventory.addItem("ropes");
                reader.displayText(text,background,"Ropes");
                inventory.updateInventory(inventoryDisplay,inventoryItemDisplay);
                Globals.cakeCutAndStringGone = true;
            }
        });


        inventoryDisplay.setOnMouseClicked(e -> {
            // The clicked node's text form must carry its id between the first "=" and the first
            // ","; for a node with id "3" that text reads "ImageView[id=3, ...", which gives s =
            // "3". Integer.parseInt throws if s is not a number.
            if(e.getTarget().toString().contains("=")) {
                int start = e.getTarget().toString().indexOf("=");
                int end = e.getTarget().toString().indexOf(",");
                String s = e.getTarget().toString().substring(start + 1, end);
                inventory.useItem(this, s, cake, text, background);
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

                int check = 3;

                if (check == Integer.parseInt(s)) {
                    // Event coordinates are local to the inventory pane, so this negative Y range
                    // lies above it; the balloon pops only when item 3 is clicked inside this box.
                    if (e.getX() > 20 && e.getX() < 105 && e.getY() > -250 && e.getY() < -140) { //pin released over the balloon
                        balloon.setVisible(false);
                        MusicPlayer(Songs.balloonPop);
                        balloonPopped.setVisible(true);
                        inventory.removeItem("pin");
                        inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
                        sticks_on_floor.setVisible(true);
                    }
                }
            }
            // These checks run on every click in the strip, after useItem on that same click, so
            // they see the flags as useItem left them.
            if(Globals.cakeCut && !Globals.cakeCutAndStringGone && Globals.inventory[4]) {
                MusicPlayer(Songs.cakeSlice);
                inventory.removeItem("knife");
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
                cake.setImage(new Image(new File("assets/transitionals/cake_and_string.png").toURI().toString()));
            }
            if (Globals.cakeCut && Globals.cakeCutAndStringGone){
                cake.setImage(new Image(new File("assets/transitionals/cake_cut.png").toURI().toString()));
            }
    });


        sticks_on_floor.setOnMouseClicked(e -> {
            // The flag stops the bars from being added twice.
            if(!Globals.sticksCollected) {
                sticks_on_floor.setVisible(false);
                inventory.addItem("bars");
                reader.displayText(text, background, "Bars");
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
                Globals.sticksCollected = true;
            }
        });

        // Order sets painting and hit testing: the text box sits above the room objects, and the
        // inventory pane is added last, so it lies on top.
        getChildren().addAll(main_room_bg,arrowUp,cake,cakeSlice,cakeSliceEaten,balloon,teddy,streamers, balloonPopped,sticks_on_floor,background, text,inventoryDisplay);
    }

    /**
     * Each call creates a new player and disposes of it when its sound ends; it does not stop a
     * sound that is still playing, so effects can overlap.
     */
    public void MusicPlayer(Media song){
        player = new MediaPlayer(song);
        player.setOnEndOfMedia(player::dispose);
        player.play();
    }

}
