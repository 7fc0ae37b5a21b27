/*
 * Builds a JavaFX Scene whose root is a new AlarmCloseUpPane, sized to Constants.SCREEN_WIDTH by
 * SCREEN_HEIGHT.
 */
package com.example.happyroom.scenes;

import com.example.happyroom.Constants;
import com.example.happyroom.panes.AlarmCloseUpPane;

import javafx.scene.Scene;

public class AlarmCloseUpScene extends Scene {
    public AlarmCloseUpScene() {
        super(new AlarmCloseUpPane(), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }
}
