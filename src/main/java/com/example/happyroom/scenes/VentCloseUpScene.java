/*
 * Builds a Scene rooted in a new VentCloseUpPane, sized to Constants.SCREEN_WIDTH by
 * Constants.SCREEN_HEIGHT.
 */
package com.example.happyroom.scenes;

import com.example.happyroom.Constants;
import com.example.happyroom.panes.VentCloseUpPane;

import javafx.scene.Scene;

public class VentCloseUpScene extends Scene {
    public VentCloseUpScene() {
        super(new VentCloseUpPane(), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }
}
