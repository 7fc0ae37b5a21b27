/*
 * Creates a Scene around a new SafeRoomPane, sized to Constants.SCREEN_WIDTH by
 * Constants.SCREEN_HEIGHT.
 */
package com.example.happyroom.scenes;

import com.example.happyroom.Constants;
import com.example.happyroom.panes.SafeRoomPane;

import javafx.scene.Scene;

public class SafeRoomScene extends Scene {
    public SafeRoomScene() {
        super(new SafeRoomPane(), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }
}
