/*
 * Wraps a new ClosetRoomPane as the root of a Scene sized to Constants.SCREEN_WIDTH and
 * SCREEN_HEIGHT.
 */
package com.example.happyroom.scenes;

import com.example.happyroom.Constants;
import com.example.happyroom.panes.ClosetRoomPane;

import javafx.scene.Scene;

public class ClosetRoomScene extends Scene {
    public ClosetRoomScene() {
        super(new ClosetRoomPane(), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }
}
