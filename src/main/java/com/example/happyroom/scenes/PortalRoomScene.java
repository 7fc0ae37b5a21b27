/*
 * Builds a Scene rooted in a new PortalRoomPane, sized to Constants.SCREEN_WIDTH by
 * Constants.SCREEN_HEIGHT.
 */
package com.example.happyroom.scenes;

import com.example.happyroom.Constants;
import com.example.happyroom.panes.PortalRoomPane;

import javafx.scene.Scene;

public class PortalRoomScene extends Scene {
    public PortalRoomScene() {
        super(new PortalRoomPane(), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }
}
