/*
 * Creates a Scene around a new IntroPane, sized to Constants.SCREEN_WIDTH by
 * Constants.SCREEN_HEIGHT.
 */
package com.example.happyroom.scenes;

import com.example.happyroom.Constants;
import com.example.happyroom.panes.IntroPane;

import javafx.scene.Scene;

public class IntroScene extends Scene {
    public IntroScene() {
        super(new IntroPane(), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }
}
