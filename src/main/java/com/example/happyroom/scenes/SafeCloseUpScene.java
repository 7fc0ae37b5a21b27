/*
 * Wraps a new SafeCloseUpPane as the root of a Scene sized to the Constants screen dimensions.
 */
package com.example.happyroom.scenes;

import com.example.happyroom.Constants;
import com.example.happyroom.panes.SafeCloseUpPane;

import javafx.scene.Scene;

public class SafeCloseUpScene extends Scene {
    public SafeCloseUpScene() {
        super(new SafeCloseUpPane(), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }
}
