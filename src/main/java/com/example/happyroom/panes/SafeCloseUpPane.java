/*
 * Shows a close-up of a safe with a four-digit combination dial and, once it is open, a hammer the
 * player can take. Each column's up and down buttons step its digit through 0..7 with wraparound,
 * then call checkNums, which opens the safe when the digits read 6, 2, 4, 5. Opening the safe and
 * taking the hammer are recorded in Globals.safeOpened and Globals.safeOpenedHammerGrabbed. The
 * constructor reads both flags, so a rebuilt pane shows the safe as it was left. The up arrow
 * returns to the safe room, and the inventory bar lets items be used here.
 */
package com.example.happyroom.panes;

import com.example.happyroom.Globals;
import com.example.happyroom.IdentifierClass;
import com.example.happyroom.InventoryClass;
import com.example.happyroom.MainController;
import com.example.happyroom.Songs;
import com.example.happyroom.scenes.SafeRoomScene;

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

public class SafeCloseUpPane extends Pane {
    MediaPlayer player = new MediaPlayer(Songs.slimeSquishSound);

    /**
     * Digit currently set on each dial column. The click handlers keep each in 0..7, and the start
     * value 0 matches the "0" shown by num1 to num4.
     */
    int n1 = 0;
    int n2 = 0;
    int n3 = 0;
    int n4 = 0;



    /**
     * The safe image, hammer, buttons and digit texts are instance fields because checkNums
     * changes them after the constructor has run.
     */
    ImageView safeUpClose = new ImageView(new Image(new File("assets/rooms/safe_closeup_closed.png").toURI().toString()));

        ImageView hammer = new ImageView(new Image(new File("assets/transitionals/safe_closeup_open_hammer.png").toURI().toString()));
        ImageView button1u = new ImageView(new Image(new File("assets/transitionals/safe_closeup_upButton.png").toURI().toString()));
        ImageView button2u = new ImageView(new Image(new File("assets/transitionals/safe_closeup_upButton.png").toURI().toString()));
        ImageView button3u = new ImageView(new Image(new File("assets/transitionals/safe_closeup_upButton.png").toURI().toString()));
        ImageView button4u = new ImageView(new Image(new File("assets/transitionals/safe_closeup_upButton.png").toURI().toString()));

        ImageView button1d = new ImageView(new Image(new File("assets/transitionals/safe_closeup_downButton.png").toURI().toString()));
        ImageView button2d = new ImageView(new Image(new File("assets/transitionals/safe_closeup_downButton.png").toURI().toString()));
        ImageView button3d = new ImageView(new Image(new File("assets/transitionals/safe_closeup_downButton.png").toURI().toString()));
        ImageView button4d = new ImageView(new Image(new File("assets/transitionals/safe_closeup_downButton.png").toURI().toString()));

        Text num1 = new Text("0");
        Text num2 = new Text("0");
        Text num3 = new Text("0");
        Text num4 = new Text("0");

    /**
     * Each pane builds its own InventoryClass. The pane and the eight-slot ImageView array are the
     * targets updateInventory draws into.
     */
    InventoryClass inventory = new InventoryClass();
    Pane inventoryDisplay = new Pane();
    ImageView[] inventoryItemDisplay = new ImageView[8];

    public SafeCloseUpPane() {

        inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

        ImageView arrowUp = new ImageView(new Image(new File("assets/arrowUp.png").toURI().toString()));
        arrowUp.setX(285);
        arrowUp.setY(20);

        // Parks the hammer at x 900 until the safe opens. Both open paths later move it to (180,
        // 170).
        hammer.setX(900);

        // Columns sit 76 pixels apart, at 165, 241, 317 and 393. Up buttons share y 139 and down
        // buttons y 235, with the digit between the rows.
        button1u.setX(165);
        button1u.setY(139);
        button2u.setX(241);
        button2u.setY(139);
        button3u.setX(317);
        button3u.setY(139);
        button4u.setX(393);
        button4u.setY(139);
        button1d.setX(165);
        button1d.setY(235);
        button2d.setX(241);
        button2d.setY(235);
        button3d.setX(317);
        button3d.setY(235);
        button4d.setX(393);
        button4d.setY(235);

        // Hover swaps each button to its pressed image and back on exit, so the pressed look lasts
        // only while the pointer is over it. All eight buttons follow this pattern.
        button1u.setOnMouseEntered(e -> {
            button1u.setImage(new Image(new File("assets/transitionals/safe_closeup_upButton_clicked.png").toURI().toString()));
        });

        button1u.setOnMouseExited(e -> {
            button1u.setImage(new Image(new File("assets/transitionals/safe_closeup_upButton.png").toURI().toString()));
        });

        button2u.setOnMouseEntered(e -> {
            button2u.setImage(new Image(new File("assets/transitionals/safe_closeup_upButton_clicked.png").toURI().toString()));
        });

        button2u.setOnMouseExited(e -> {
            button2u.setImage(new Image(new File("assets/transitionals/safe_closeup_upButton.png").toURI().toString()));
        });

        button3u.setOnMouseEntered(e -> {
            button3u.setImage(new Image(new File("assets/transitionals/safe_closeup_upButton_clicked.png").toURI().toString()));
        });

        button3u.setOnMouseExited(e -> {
            button3u.setImage(new Image(new File("assets/transitionals/safe_closeup_upButton.png").toURI().toString()));
        });

        button4u.setOnMouseEntered(e -> {
            button4u.setImage(new Image(new File("assets/transitionals/safe_closeup_upButton_clicked.png").toURI().toString()));
        });

        button4u.setOnMouseExited(e -> {
            button4u.setImage(new Image(new File("assets/transitionals/safe_closeup_upButton.png").toURI().toString()));
        });

        button1d.setOnMouseEntered(e -> {
            button1d.setImage(new Image(new File("assets/transitionals/safe_closeup_downButton_clicked.png").toURI().toString()));
        });

        button1d.setOnMouseExited(e -> {
            button1d.setImage(new Image(new File("assets/transitionals/safe_closeup_downButton.png").toURI().toString()));
        });

        button2d.setOnMouseEntered(e -> {
            button2d.setImage(new Image(new File("assets/transitionals/safe_closeup_downButton_clicked.png").toURI().toString()));
        });

        button2d.setOnMouseExited(e -> {
            button2d.setImage(new Image(new File("assets/transitionals/safe_closeup_downButton.png").toURI().toString()));
        });

        button3d.setOnMouseEntered(e -> {
            button3d.setImage(new Image(new File("assets/transitionals/safe_closeup_downButton_clicked.png").toURI().toString()));
        });

        button3d.setOnMouseExited(e -> {
            button3d.setImage(new Image(new File("assets/transitionals/safe_closeup_downButton.png").toURI().toString()));
        });

        button4d.setOnMouseEntered(e -> {
            button4d.setImage(new Image(new File("assets/transitionals/safe_closeup_downButton_clicked.png").toURI().toString()));
        });

        button4d.setOnMouseExited(e -> {
            button4d.setImage(new Image(new File("assets/transitionals/safe_closeup_downButton.png").toURI().toString()));
        });

        // Each digit sits 10 pixels right of its column's buttons, on a baseline at y 205 between
        // the two button rows.
        num1.setX(175);
        num1.setY(205);
        num1.setFont(Font.font("Monospaced", FontPosture.REGULAR, 40));
        num1.setFill(Color.LIME);

        num2.setX(251);
        num2.setY(205);
        num2.setFont(Font.font("Monospaced", FontPosture.REGULAR, 40));
        num2.setFill(Color.LIME);

        num3.setX(327);
        num3.setY(205);
        num3.setFont(Font.font("Monospaced", FontPosture.REGULAR, 40));
        num3.setFill(Color.LIME);

        num4.setX(403);
        num4.setY(205);
        num4.setFont(Font.font("Monospaced", FontPosture.REGULAR, 40));
        num4.setFill(Color.LIME);

            // each digit wraps around within 0..7
            button1u.setOnMouseClicked(e -> {
                // Example: from 7, one up gives 8, which wraps to 0; from 0, one down gives -1,
                // which wraps to 7. The first digit 6 is reached by six ups or by two downs from
                // the start.
                n1++;
                if (n1>7) n1 = 0;
                num1.setText(Integer.toString(n1));
                // checkNums runs after every change, so the safe opens on the very click that
                // completes the code, whichever column that is.
                checkNums();
            });
            button1d.setOnMouseClicked(e -> {
                n1--;
                if (n1<0) n1 = 7;
                num1.setText(Integer.toString(n1));
                checkNums();
            });

        // Columns 2 to 4 repeat column 1's wrap and check, each on its own counter and text.
        button2u.setOnMouseClicked(e -> {
            n2++;
            if (n2>7) n2 = 0;
            num2.setText(Integer.toString(n2));
            checkNums();
        });
        button2d.setOnMouseClicked(e -> {
            n2--;
            if (n2<0) n2 = 7;
            num2.setText(Integer.toString(n2));
            checkNums();
        });

        button3u.setOnMouseClicked(e -> {
            n3++;
            if (n3>7) n3 = 0;
            num3.setText(Integer.toString(n3));
            checkNums();
        });
        button3d.setOnMouseClicked(e -> {
            n3--;
            if (n3<0) n3 = 7;
            num3.setText(Integer.toString(n3));
            checkNums();
        });

        button4u.setOnMouseClicked(e -> {
            n4++;
            if (n4>7) n4 = 0;
            num4.setText(Integer.toString(n4));
            checkNums();
        });
        button4d.setOnMouseClicked(e -> {
            n4--;
            if (n4<0) n4 = 7;
            num4.setText(Integer.toString(n4));
            checkNums();
        });

        // On a rebuild after the safe was opened, shows the open image and hides the dial. Hidden
        // nodes take no clicks, so the code cannot be entered again.
        if (Globals.safeOpened)
        {
            safeUpClose.setImage(new Image(new File("assets/rooms/safe_closeup_open.png").toURI().toString()));
            button1u.setVisible(false);
            button1d.setVisible(false);
            button2u.setVisible(false);
            button2d.setVisible(false);
            button3u.setVisible(false);
            button3d.setVisible(false);
            button4u.setVisible(false);
            button4d.setVisible(false);
            num1.setVisible(false);
            num2.setVisible(false);
            num3.setVisible(false);
            num4.setVisible(false);
        }

        // Checked separately from safeOpened: once taken, the hammer stays hidden on every
        // rebuild.
        if (Globals.safeOpenedHammerGrabbed)
        {
            hammer.setVisible(false);
        }


        // Message text and backdrop, shared by item use and the hammer pickup.
        Text text = new Text("");
        Rectangle background = new Rectangle();
        IdentifierClass reader = new IdentifierClass();

        inventoryDisplay.setOnMouseClicked(e -> {

            // The item name is parsed from the clicked node's string, the same way PortalRoomPane
            // does it. arrowUp is the node handed to useItem, and a target without '=' is ignored.
            if(e.getTarget().toString().contains("=")) {
                int start = e.getTarget().toString().indexOf("=");
                int end = e.getTarget().toString().indexOf(",");
                String s = e.getTarget().toString().substring(start + 1, end);

                inventory.useItem(this, s, arrowUp, text, background);

                // Redraws the slots after the use so any change useItem made to the inventory
                // shows at once.
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
            }
        });



        // Order sets stacking: the safe image at the bottom, then the hammer and the dial. The
        // inventory, backdrop and message go on top.
        getChildren().addAll(safeUpClose, hammer, arrowUp, button1u, button2u, button3u, button4u, button1d, button2d
                , button3d, button4d, num1, num2, num3, num4, inventoryDisplay, background, text);

        arrowUp.setOnMouseClicked(e -> {
            MainController.mainStage.setScene(new SafeRoomScene());
        });

        // Places the hammer inside the open safe on rebuild, at the same coordinates checkNums
        // uses when the code is first entered.
        if (Globals.safeOpened) {
            safeUpClose.setImage(new Image(new File("assets/rooms/safe_closeup_open.png").toURI().toString()));
            hammer.setX(180);
            hammer.setY(170);
        }

        // Pickup hides the hammer, adds it to this pane's inventory, names it in the message and
        // redraws the slots. The Globals flag is set last so later rebuilds keep it hidden.
        hammer.setOnMouseClicked(e -> {
            hammer.setVisible(false);
            inventory.addItem("hammer");
            IdentifierClass.displayText(text, background, "Hammer");
            inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
            MediaPlayer player = new MediaPlayer(Songs.swooshSound);
            player.play();
            Globals.safeOpenedHammerGrabbed = true;
        });

    }

    /**
     * Compares all four dials together, so only the final digits matter, not the order of clicks.
     * On a match it plays the opening sound, sets Globals.safeOpened, moves the hammer to (180,
     * 170), and hides all eight buttons and four digits so the dial can no longer change. Any
     * other combination leaves the pane as it is.
     */
    public void checkNums(){
        if (n1 == 6 && n2 == 2 && n3 == 4 && n4 == 5) {
            MediaPlayer player = new MediaPlayer(Songs.safeOpeningSound);
            player.play();
            Globals.safeOpened = true;
            safeUpClose.setImage(new Image(new File("assets/rooms/safe_closeup_open.png").toURI().toString()));
            hammer.setX(180);
            hammer.setY(170);
            button1u.setVisible(false);
            button1d.setVisible(false);
            button2u.setVisible(false);
            button2d.setVisible(false);
            button3u.setVisible(false);
            button3d.setVisible(false);
            button4u.setVisible(false);
            button4d.setVisible(false);
            num1.setVisible(false);
            num2.setVisible(false);
            num3.setVisible(false);
            num4.setVisible(false);
        }

    }
}
