/*
 * A JavaFX pane that shows a close-up of a three-digit alarm clock the player sets by hand.
 * Clicking a digit stores which one is selected in Globals.alarmNum and turns it blue. The left
 * and right buttons play a beep and step that digit down or up with wraparound: the first and
 * third digits run 0 to 9 and the middle one runs 0 to 5. The digits are only judged when the
 * player leaves through the up arrow, which runs checkAlarm before switching the stage to the
 * closet room scene.
 */
package com.example.happyroom.panes;

import com.example.happyroom.Globals;
import com.example.happyroom.IdentifierClass;
import com.example.happyroom.InventoryClass;
import com.example.happyroom.MainController;
import com.example.happyroom.Songs;
import com.example.happyroom.scenes.ClosetRoomScene;

import java.io.File;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.media.MediaPlayer;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.Text;

public class AlarmCloseUpPane extends Pane {
    /**
     * Digit values belong to this pane instance, so each new close-up starts at 0 to match the "0"
     * texts created below.
     */
    int alarmNum1 = 0;
    int alarmNum2 = 0;
    int alarmNum3 = 0;
    InventoryClass inventory = new InventoryClass();
    Pane inventoryDisplay = new Pane();
    /**
     * Eight image slots that updateInventory fills and places in inventoryDisplay.
     */
    ImageView[] inventoryItemDisplay = new ImageView[8];

    public AlarmCloseUpPane() {

        inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

        // The shared countdown goes back to 2 every time the close-up is built; checkAlarm lowers
        // it by one on a correct exit.
        Globals.alarmCountDown = 2;

        ImageView alarmUpClose = new ImageView(new Image(new File("assets/rooms/alarm_closeup.png").toURI().toString()));
        ImageView arrowUp = new ImageView(new Image(new File("assets/arrowUp.png").toURI().toString()));
            arrowUp.setX(285);
            arrowUp.setY(20);

        ImageView leftButton = new ImageView(new Image(new File("assets/transitionals/alarm_closeup_buttonLeft.png").toURI().toString()));
            leftButton.setX(317);
            leftButton.setY(80);
        ImageView rightButton = new ImageView(new Image(new File("assets/transitionals/alarm_closeup_buttonRight.png").toURI().toString()));
            rightButton.setX(353);
            rightButton.setY(81);

        //Text Configuration for Alarm Numbers
        Text num1 = new Text("0");
        num1.setX(140);
        num1.setY(230);
        num1.setFont(Font.font ("Monospaced", FontPosture.ITALIC, 150));
        num1.setFill(Color.RED);
        Text colon = new Text(":");
        colon.setX(195);
        colon.setY(210);
        colon.setFont(Font.font ("Monospaced", FontPosture.ITALIC, 120));
        colon.setFill(Color.RED);
        Text num2 = new Text("0");
        num2.setX(220);
        num2.setY(230);
        num2.setFont(Font.font ("Monospaced", FontPosture.ITALIC, 150));
        num2.setFill(Color.RED);
        Text num3 = new Text("0");
        num3.setX(300);
        num3.setY(230);
        num3.setFont(Font.font ("Monospaced", FontPosture.ITALIC, 150));
        num3.setFill(Color.RED);

        //Setting the alarms mouse clicks and text color
        num1.setOnMouseClicked(e -> {
            // The selection lives in Globals, so a digit chosen on an earlier visit still drives
            // the buttons on a new pane, even though every digit starts out red here.
            Globals.alarmNum = 1;
            num1.setFill(Color.BLUE);
            num2.setFill(Color.RED);
            num3.setFill(Color.RED);
        });
        num2.setOnMouseClicked( e -> {
            Globals.alarmNum = 2;
            num1.setFill(Color.RED);
            num2.setFill(Color.BLUE);
            num3.setFill(Color.RED);
        });
        num3.setOnMouseClicked(e -> {
            Globals.alarmNum = 3;
            num1.setFill(Color.RED);
            num2.setFill(Color.RED);
            num3.setFill(Color.BLUE);
        });

        //Setting the alarms mouse clicks functions
        leftButton.setOnMouseClicked( e -> {
            // Each click gets its own player, disposed when the beep ends, so quick repeated
            // clicks can overlap.
            MediaPlayer player1 = new MediaPlayer(Songs.beepSound);
            player1.setOnEndOfMedia(player1::dispose);
            player1.play();

            if(Globals.alarmNum == 1){
                alarmNum1--;
                if(alarmNum1 < 0) alarmNum1 = 9;
                num1.setText(Integer.toString(alarmNum1));
            }
            if(Globals.alarmNum == 2){
                alarmNum2--;
                if(alarmNum2 < 0) alarmNum2 = 5;
                num2.setText(Integer.toString(alarmNum2));
            }
            if(Globals.alarmNum == 3){
                alarmNum3--;
                if(alarmNum3 < 0) alarmNum3 = 9;
                num3.setText(Integer.toString(alarmNum3));
            }
        });
        rightButton.setOnMouseClicked( e -> {
            MediaPlayer player1 = new MediaPlayer(Songs.beepSound);
            player1.setOnEndOfMedia(player1::dispose);
            player1.play();

            if(Globals.alarmNum == 1){
                alarmNum1++;
                if(alarmNum1 > 9) alarmNum1 = 0;
                num1.setText(Integer.toString(alarmNum1));
            }
            if(Globals.alarmNum == 2){
                alarmNum2++;
                if(alarmNum2 > 5) alarmNum2 = 0;
                num2.setText(Integer.toString(alarmNum2));
            }
            if(Globals.alarmNum == 3){
                alarmNum3++;
                if(alarmNum3 > 9) alarmNum3 = 0;
                num3.setText(Integer.toString(alarmNum3));
            }
        });

        Text text = new Text("");
        Rectangle background = new Rectangle();
        IdentifierClass reader = new IdentifierClass();

        inventoryDisplay.setOnMouseClicked(e -> {
            // Takes the item name from the clicked node's toString, between the first "=" and the
            // first ",". For example, a target printing as "ImageView[id=knife,
            // styleClass=image-view]" gives "knife".
            if (e.getTarget().toString().contains("=")) {
                int start = e.getTarget().toString().indexOf("=");
                int end = e.getTarget().toString().indexOf(",");
                String s = e.getTarget().toString().substring(start + 1, end);
                // arrowUp is passed to useItem as the node the item acts on, and text and
                // background are passed for any message.
                inventory.useItem(this, s, arrowUp, text, background);
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
            }
        });

        // Children added later draw on top, so the message background and text sit above the clock
        // and the inventory.
        getChildren().addAll(alarmUpClose, arrowUp, num1, colon, num2, num3, leftButton, rightButton,inventoryDisplay, background, text);

        arrowUp.setOnMouseClicked(e -> {
            // Runs before the scene change, so only the digits showing when the player leaves
            // count.
            checkAlarm();
            MainController.mainStage.setScene(new ClosetRoomScene());
        });
    }
    /**
     * Only the exact combination 4, 0, 4 changes any state. It then sets alarmSetTo404 and lowers
     * the countdown, for example from the 2 set at construction to 1. Any other combination leaves
     * both globals as they were.
     */
    public void checkAlarm() {
        if(alarmNum1 == 4 && alarmNum2 == 0 && alarmNum3 == 4) {
            Globals.alarmSetTo404 = true;
            Globals.alarmCountDown--;
            System.out.println("alarmCountDown: " + Globals.alarmCountDown);
            System.out.println("set alarm");
        }
    }
}
