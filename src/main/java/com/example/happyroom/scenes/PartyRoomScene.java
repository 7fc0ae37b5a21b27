/*
 * Builds a Scene rooted in a new PartyRoomPane; each constructed scene gets its own pane instance.
 */
package com.example.happyroom.scenes;

import com.example.happyroom.Constants;
import com.example.happyroom.panes.PartyRoomPane;

import javafx.scene.Scene;

public class PartyRoomScene extends Scene {
    public PartyRoomScene() {
        super(new PartyRoomPane(), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }
}
