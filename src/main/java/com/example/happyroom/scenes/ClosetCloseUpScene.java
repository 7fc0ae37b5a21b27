/*
 * Builds a JavaFX Scene rooted in a new ClosetCloseUpPane, sized to the shared Constants screen
 * dimensions.
 */
package com.example.happyroom.scenes;

import com.example.happyroom.Constants;
import com.example.happyroom.panes.ClosetCloseUpPane;

import javafx.scene.Scene;

public class ClosetCloseUpScene extends Scene {
    public ClosetCloseUpScene() {
        super(new ClosetCloseUpPane(), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }
}
