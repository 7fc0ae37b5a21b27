/*
 * Creates a Scene around a new TVRoomPane, sized to the screen width and height in Constants.
 */
package com.example.happyroom.scenes;

import com.example.happyroom.Constants;
import com.example.happyroom.panes.TVRoomPane;

import javafx.scene.Scene;

public class TVRoomScene extends Scene {
    public TVRoomScene() {
        super(new TVRoomPane(), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }
}
