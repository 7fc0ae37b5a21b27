/*
 * Creates a Scene around a new OutroPane, using the screen width and height from Constants.
 */
package com.example.happyroom.scenes;

import com.example.happyroom.Constants;
import com.example.happyroom.panes.OutroPane;

import javafx.scene.Scene;

public class OutroScene extends Scene {
    public OutroScene() {
        super(new OutroPane(), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }
}
