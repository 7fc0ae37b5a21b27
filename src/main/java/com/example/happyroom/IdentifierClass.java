/*
 * Looks up a caption for a clicked object id and shows it as a fading line of text over a black
 * box. The static displayText calls read through one shared instance and turns item names into red
 * "acquired" notices. It then sizes the box around the text and plays a 3.5-second fade on both
 * nodes, which the caller supplies.
 */
package com.example.happyroom;

import javafx.animation.FadeTransition;
import javafx.animation.ParallelTransition;
import javafx.animation.SequentialTransition;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.util.Duration;

/**
 * Class to manage the text read to the user.
 * connection[] is a string of all stored text.
 * To access, run : IdentifierClass.displayText(TEXT, BACKGROUND, ID);
 */

public class IdentifierClass {

    /**
     * Each entry is an id, one space, then the caption; read splits at the first space, so every
     * entry needs one and ids cannot contain spaces.
     */
    public String[] connection = new String[16];
    /**
     * Shared instance used by the static displayText, so the table is built once when the class
     * loads.
     */
    static IdentifierClass reader = new IdentifierClass();
    Text text = new Text("");

    public IdentifierClass() {

        text.setFont(Font.font("Arial Black", FontWeight.BOLD, 20));
        text.setFill(Color.WHITE);
        text.setY(300);

        connection[0] = "flower What a pretty flower!";
        connection[1] = "tv There seems to be nothing on.";
        connection[2] = "mat This is a very pretty rug.";
        connection[3] = "henchman_sitting This henchman seems to be in the way of the exit.";
        connection[4] = "exit_door The exit door is too high.";
        connection[5] = "exit_door_too_high The henchman is gone but the door is too high.";
        connection[6] = "lavaLamp What a cool lava lamp!";
        connection[7] = "goo What the heck is that? Kinda cute ;)";
        connection[8] = "spider Ew!";
        connection[9] = "posterScrew Poor guy :/";
        connection[10] = "paper The note says: Henchmen really don't like 404s";
        connection[11] = "snowman How is this even...? Nvm.";
        connection[12] = "bookshelf No time for reading!";
        connection[13] = "goop Where is that coming from?";
        connection[14] = "crack Hmm...Maybe I can smash this wall.";
        connection[15] = "balloon That's one happy balloon!";


    }

    /**
     * Returns the text after the first space of the first entry whose id equals id: "tv" matches
     * "tv There seems to be nothing on." and yields "There seems to be nothing on.". Item names
     * return unchanged on the first pass unless connection[0] matches. An id with no entry is also
     * returned as is, so free text given to displayText shows verbatim.
     */
    public String read(String id) {
        for (int i = 0; i <= connection.length - 1; i++) {
            System.out.println("i: " + i);
            if (connection[i].substring(0, connection[i].indexOf(" ")).equals(id)) {
                System.out.println("subst: " + connection[i].substring(0, connection[i].indexOf(" ")));
                return connection[i].substring(connection[i].indexOf(" ") + 1, connection[i].length());
            }
            if (id == "Screwdriver" || id == "Key" || id == "Hammer" || id == "Pin" || id == "Knife" || id == "Ropes" || id == "Bars" || id == "Ladder") {
                return id;
            }

        }
        return id;
    }


    public static void displayText(Text text, Rectangle background, String s) {
        text.setText(reader.read(s));
        System.out.println(text.getText());
        text.setY(325);
        text.setFill(Color.WHITE);

        // Item names show as a red "<name> acquired." notice instead of the looked-up text.
        if (s == "Screwdriver" || s == "Key" || s == "Hammer" || s == "Pin" || s == "Knife" || s == "Ropes" || s == "Bars" || s == "Ladder") {
            text.setFill(Color.RED);
            text.setText(s + " acquired.");
        }

        text.setFont(Font.font("Arial Black", FontWeight.BOLD, 20));
        // Centres the line on x = 300, half the screen width; a 200-px-wide caption starts at x =
        // 200 and gets a 220-px box from x = 190.
        text.setX(300 - (text.getLayoutBounds().getWidth() / 2));
        background.setX(text.getX() - 10);
        background.setY(10);
        // Text y is the baseline, so the 25-px box starting 20 px higher covers the glyphs; at y =
        // 325 the box starts at 305.
        background.setY(text.getY() - 20);
        background.setWidth(text.getLayoutBounds().getWidth() + 20);
        background.setHeight(25);
        background.setFill(Color.BLACK);
        // Milliseconds: 500 fading in, 2500 held at full opacity, 500 fading out.
        double fadeIn = 500;
        double fadeIdle = 2500;
        double fadeOut = 500;

        FadeTransition fadeInText = new FadeTransition(Duration.millis(fadeIn), text);
        fadeInText.setFromValue(0.0);
        fadeInText.setToValue(1.0);

        // Define the fade idle animation for the text
        FadeTransition fadeIdleText = new FadeTransition(Duration.millis(fadeIdle), text);
        fadeIdleText.setFromValue(1.0);
        fadeIdleText.setToValue(1.0);

        // Define the fade out animation for the text
        FadeTransition fadeOutText = new FadeTransition(Duration.millis(fadeOut), text);
        fadeOutText.setFromValue(1.0);
        fadeOutText.setToValue(0.0);

        // Define the fade in animation for the rectangle
        FadeTransition fadeInBG = new FadeTransition(Duration.millis(fadeIn), background);
        fadeInBG.setFromValue(0.0);
        fadeInBG.setToValue(1.0);
        // Define the fade idle animation for the rectangle
        FadeTransition fadeIdleBG = new FadeTransition(Duration.millis(fadeIdle), background);
        fadeIdleBG.setFromValue(1.0);
        fadeIdleBG.setToValue(1.0);
        // Define the fade out animation for the rectangle
        FadeTransition fadeOutBG = new FadeTransition(Duration.millis(fadeOut), background);
        fadeOutBG.setFromValue(1.0);
        fadeOutBG.setToValue(0.0);

        SequentialTransition sequentialBG = new SequentialTransition(
                fadeInBG,
                fadeIdleBG,
                fadeOutBG
        );
        SequentialTransition sequentialText = new SequentialTransition(
                fadeInText,
                fadeIdleText,
                fadeOutText
        );

        // Runs the text and box sequences together so both appear, hold and vanish in step;
        // nothing here stops an animation left from an earlier call.
        ParallelTransition parallel = new ParallelTransition(
                sequentialBG,
                sequentialText
        );
        parallel.play();
    }


}
