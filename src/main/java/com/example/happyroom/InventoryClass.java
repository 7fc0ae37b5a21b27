/*
 * Tracks which of eight items the player holds, draws the held ones as a centred row, and lets the
 * player drag one item onto a target image to trigger puzzle effects. Ownership lives in
 * Globals.inventory, and itemList, itemsDisplayArray and the numeric view ids share the same
 * index, so index 5 is the ropes drawn with string.png. updateInventory rebuilds the row from that
 * array. useItem installs mouse handlers that move the chosen view with the cursor and, on click,
 * test it against a target and put it back in its slot.
 */
package com.example.happyroom;

import java.io.File;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.media.MediaPlayer;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;

public class InventoryClass {

    /**
     * Names matched by addItem and removeItem and tested in useItem; the order must match
     * itemsDisplayArray and Globals.inventory.
     */
    public String[] itemList = new String[8]; //0: Screwdriver, 1: Key, 2: Hammer, 3: PIN
    public ImageView[] itemsDisplayArray = new ImageView[8];
    int numOfAvailableItems = 0;
    public Pane inventoryDisplay = new Pane();
    public IdentifierClass reader = new IdentifierClass();
    Text text = new Text("");
    Rectangle background = new Rectangle();
    /**
     * When true, the move handler in useItem stops dragging the item; a click on the item sets it
     * after the drop has been tested.
     */
    boolean active = false;
    int maxOffsetX = 0;
    public String[] clickables = new String[6];
    int selectedItem = 0;






    public InventoryClass() { // Here is where you define the purpose of the item
        itemList[0] = "screwdriver";
        itemList[1] = "key";
        itemList[2] = "hammer";
        itemList[3] = "pin";
        itemList[4] = "knife";
        itemList[5] = "ropes";
        itemList[6] = "bars";
        itemList[7] = "ladder";



        this.itemsDisplayArray[0] = new ImageView(new Image(new File("assets/items/screwdriver.png").toURI().toString()));
        // The id is the array index as text, the form useItem parses with Integer.parseInt, so a
        // non-numeric id would throw NumberFormatException there.
        this.itemsDisplayArray[0].setId("0");
        this.itemsDisplayArray[1] = new ImageView(new Image(new File("assets/items/key.png").toURI().toString()));
        this.itemsDisplayArray[1].setId("1");
        this.itemsDisplayArray[2] = new ImageView(new Image(new File("assets/items/hammer.png").toURI().toString()));
        this.itemsDisplayArray[2].setId("2");
        this.itemsDisplayArray[3] = new ImageView(new Image(new File("assets/items/pin.png").toURI().toString()));
        this.itemsDisplayArray[3].setId("3");
        this.itemsDisplayArray[4] = new ImageView(new Image(new File("assets/items/knife.png").toURI().toString()));
        this.itemsDisplayArray[4].setId("4");
        this.itemsDisplayArray[5] = new ImageView(new Image(new File("assets/items/string.png").toURI().toString()));
        this.itemsDisplayArray[5].setId("5");
        this.itemsDisplayArray[6] = new ImageView(new Image(new File("assets/items/sticks.png").toURI().toString()));
        this.itemsDisplayArray[6].setId("6");
        this.itemsDisplayArray[7] = new ImageView(new Image(new File("assets/items/ladder.png").toURI().toString()));
        this.itemsDisplayArray[7].setId("7");


        this.clickables[0] = "";
        this.clickables[1] = "fish_poster_tear";
        this.clickables[2] = "crack";
        this.clickables[3] = "balloon";
        this.clickables[4] = "cake";
        this.clickables[5] = "ladder";

    }

    /**
     * Marks each itemList slot matching item as owned. An unknown name changes nothing, and the
     * row only changes on the next updateInventory.
     */
    public void addItem(String item) {
        for (int i = 0; i < this.itemList.length; i++) {
            if (this.itemList[i] == item) {
                Globals.inventory[i] = true;
            }
        }
    }

    /**
     * Clears ownership the same way; removing an item not held has no effect.
     */
    public void removeItem(String item) {
        for (int i = 0; i < this.itemList.length; i++) {
            if (this.itemList[i] == item) {
                Globals.inventory[i] = false;
            }
        }
        System.out.println("num items availb: " + this.numOfAvailableItems);
    }

    /**
     * Clears the pane and refills it with each owned item's view, in index order, 50 px apart.
     */
    public void updateInventory(Pane inventoryDisplay, ImageView[] inventoryItemDisplay) {
        inventoryDisplay.getChildren().clear();
        // Shifts the whole row 350 px down so items sit at the bottom of the 400-px window; item y
        // values are relative to this.
        inventoryDisplay.setTranslateY(350);
        this.numOfAvailableItems = 0;
        for (int i = 0; i < this.itemList.length; i++) {
            System.out.println("Item " + i + ": " + Globals.inventory[i]);
            if (Globals.inventory[i]) {
                numOfAvailableItems++;
            }
        }
        System.out.println("num items availb: " + this.numOfAvailableItems);
        inventoryItemDisplay = this.itemsDisplayArray;
        inventoryDisplay.setMaxWidth(Constants.SCREEN_WIDTH);
        inventoryDisplay.setLayoutY(0);
        maxOffsetX = 0;
        // Both branches give 300 - 25 × n, which centres n 50-px slots on x = 300: 3 items start
        // at 225 (slots 225, 275, 325, ending at 375), 4 items at 200.
        if (this.numOfAvailableItems % 2 == 0) {
            maxOffsetX = 300 - (50 * (this.numOfAvailableItems / 2));


        } else {
            maxOffsetX = 300 - (25 * this.numOfAvailableItems);
        }
        System.out.println("maxOffsetX: " + maxOffsetX);

        int iterator = 0;
        for (int i = 0; i < this.itemList.length; i++) {
            inventoryItemDisplay[i].setY(350);
            if (Globals.inventory[i]) {
                inventoryItemDisplay[i].setX(maxOffsetX + (50 * iterator));
                inventoryItemDisplay[i].setY(0);
                iterator++;

                inventoryDisplay.getChildren().add(inventoryItemDisplay[i]);

            }
        }


    }
    /**
     * itemID is the view id set in the constructor. The item's slot position is saved first so the
     * click handler can return it there after any drop.
     */
    public void useItem(Pane pane, String itemID, ImageView image, Text text, Rectangle background) {
        int id = Integer.parseInt(itemID);
        double previousX = this.itemsDisplayArray[id].getX();
        double previousY = this.itemsDisplayArray[id].getY();
        System.out.println("previousY: " + previousY);

        //every time a mouse clicks, disable the active boolean
        itemsDisplayArray[id].setOnMouseClicked(event -> {
            active = false;
        });
        double ropeX = this.itemsDisplayArray[5].getX();
        double ropeY = this.itemsDisplayArray[5].getY();
        double barsX = this.itemsDisplayArray[6].getX();
        double barsY = this.itemsDisplayArray[6].getY();
        System.out.println("ropeX: " + ropeX);
        System.out.println("ropeY: " + ropeY);
        System.out.println("barsX: " + barsX);
        System.out.println("barsY: " + barsY);
        pane.setOnMouseMoved(e-> {
            this.itemsDisplayArray[id].toFront();
            if (itemList[id] == "ropes") {
              this.itemsDisplayArray[id].toFront();
                // Ropes moved over the bars' slot turn both into the ladder. The slot is a 50-px
                // square whose y is shifted by the row's 350-px translation. updateLadder lets the
                // "Ladder acquired." notice show only once. The test needs barsX to be nonzero, so
                // a bars view at x = 0 never matches.
                if (e.getX() > barsX && e.getX() < barsX + 50 && e.getY() > barsY + 350 && e.getY() < barsY + 400 && barsX != 0) {
                   removeItem("bars");
                   removeItem("ropes");
                   addItem("ladder");
                   if (!Globals.updateLadder) {
                       IdentifierClass.displayText(text, background, "Ladder");
                       Globals.updateLadder = true;
                   }

                }
            }
            if(!active){
            // Keeps the item 20 px left of and 20 px above the cursor; the extra 350 cancels the
            // row's translation.
            this.itemsDisplayArray[id].setX(e.getX()-20);
            this.itemsDisplayArray[id].setY(e.getY()-370);
            System.out.println("EEEXXXX: " + e.getX());
            System.out.println("EETYYYYYY:" + e.getY());
            // A pin moved into this rectangle sets specialCheck, which then suppresses the "That
            // doesn't seem to work here." caption on a missed drop.
            if(e.getX()>20&&e.getX()<105&&e.getY()>102&&e.getY()<215&&itemList[id]=="pin"){
                Globals.specialCheck = true;

            }
            // This handler is replaced on every move, so it sees the cursor position of the last
            // move event, not that of the click.
            this.itemsDisplayArray[id].setOnMouseClicked(event -> {
                System.out.println("itemsDisplayArray[id]: " + this.itemsDisplayArray[id]);
                this.itemsDisplayArray[id].setY(e.getY());
                double selectedItemX = e.getX();
                double selectedItemWidth = 50;
                double selectedItemY = e.getY();
                double selectedItemHeight = 50;
                System.out.println("selectedItemX: " + selectedItemX);
                System.out.println("selectedItemWidth: " + selectedItemWidth);
                System.out.println("selectedItemY: " + selectedItemY);
                System.out.println("selectedItemHeight: " + selectedItemHeight);
                System.out.println("offsetX: " + maxOffsetX);

                // Clicking bars within 50 px either side of the bars' saved x also forms the
                // ladder, provided the ropes' x is nonzero.
                if (itemList[id] == "bars" && e.getX() > barsX -50 && e.getX() < barsX + 50 && e.getY() > barsY + 350 && e.getY() < barsY + 400 && ropeX != 0){
                    {
                        removeItem("ropes");
                        removeItem("bars");
                        addItem("ladder");
                    }

                }
                // Only an item whose node overlaps the target's local bounds reaches the
                // item-and-target pairs below; a pair not listed just prints.
                if (this.itemsDisplayArray[id].intersects(image.getBoundsInLocal())) { //for placing ladder
                    System.out.println(itemList[id] + " clicked on " + image.getId());
                    if (itemList[id] == "hammer" && image.getId() == "crack") {
                        Globals.crack++;
                        MediaPlayer player1 = new MediaPlayer(Songs.hammerHit1Sound);
                        // A new player per hit lets hits overlap, and dispose frees each player
                        // when its sound ends.
                        player1.setOnEndOfMedia(player1::dispose);
                        player1.play();
                    } else if (itemList[id] == "key" && image.getId() == "closetCloseUpKeyHole" && !Globals.closetOpened) {
                        System.out.println("OPENING CLOSET");
                        Globals.closetOpened = true;
                    }

                    if (itemList[id] == "ladder" && image.getId() == "exit_door" && Globals.alarmCountDown==0) {
                        //win case
                        Globals.ladderPlaced =true;
                        System.out.println("clicked");
                    }
                    else if(itemList[id] == "ladder" && image.getId() == "exit_door"&&Globals.alarmCountDown!=0){

                       IdentifierClass.displayText(text, background, "exit_door");
                    }
                    else if(itemList[id] == "knife" && image.getId() == "cake"){
                        Globals.cakeCut = true;
                    }
                    else{
                        System.out.println("THIS IF STATEMENT HAPPENS");
                    }
                } else {
                    // A miss with ropes or bars shows nothing; other items get the caption unless
                    // specialCheck is set.
                    if (itemList[id] != "ropes" && itemList[id] != "bars") {
                        System.out.println("SUPERCHECK INSIDE: " + Globals.specialCheck);
                        if (!Globals.specialCheck) {
                            IdentifierClass.displayText(text, background, "That doesn't seem to work here.");
                        }

                    }
                }

                //resets displayed item to its previous inventory position.
                this.itemsDisplayArray[id].setX(previousX);
                this.itemsDisplayArray[id].setY(previousY);
                // Setting active ends the drag, so later moves no longer reposition the item.
                active = true;
            });

        }});

    }
}
