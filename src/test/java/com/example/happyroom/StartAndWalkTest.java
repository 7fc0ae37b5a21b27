/*
 * Checks the game from launch: the stage MainController sets up, the title screen, and the timed
 * captions of the TV room opening, during which clicks are ignored. It then walks the four rooms
 * with the arrows in both directions and enters each close-up. It also checks the captions shown
 * for clicked things and the outlet switching the light. All but the first two tests set the
 * opening flags in Globals so they start straight in a room.
 */
package com.example.happyroom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.happyroom.panes.AlarmCloseUpPane;
import com.example.happyroom.panes.ClosetCloseUpPane;
import com.example.happyroom.panes.ClosetRoomPane;
import com.example.happyroom.panes.IntroPane;
import com.example.happyroom.panes.PartyRoomPane;
import com.example.happyroom.panes.PortalRoomPane;
import com.example.happyroom.panes.SafeCloseUpPane;
import com.example.happyroom.panes.SafeRoomPane;
import com.example.happyroom.panes.TVRoomPane;
import com.example.happyroom.panes.VentCloseUpPane;
import com.example.happyroom.scenes.PortalRoomScene;
import com.example.happyroom.scenes.SafeRoomScene;
import com.example.happyroom.scenes.TVRoomScene;
import com.example.happyroom.scenes.VentCloseUpScene;

import javafx.stage.Stage;
import org.junit.jupiter.api.Test;

class StartAndWalkTest extends GameTestBase {

    @Test
    void startOpensTheTitleScreenAndAClickOpensTheTVRoom() {
        // The stage from the controller that startGame started, with no flags changed.
        Stage stage = MainController.mainStage;
        assertEquals("Happy Room", stage.getTitle());
        assertFalse(stage.isResizable());
        assertTrue(stage.isShowing());
        assertEquals(1, stage.getIcons().size());
        // Exactly one icon, and it must have loaded without error.
        assertFalse(stage.getIcons().get(0).isError());
        assertEquals(600, stage.getScene().getWidth());
        assertEquals(400, stage.getScene().getHeight());
        assertInstanceOf(IntroPane.class, room());
        assertTrue(shows("Happy Room") && shows("Click Anywhere to Start"));

        // Any point works; the middle of the 600 by 400 scene is used.
        clickAt(300, 200);
        assertInstanceOf(TVRoomPane.class, room());
    }

    @Test
    void theTVRoomOpeningPlaysItsCaptionsThenStartsTheGame() throws Exception {
        clickAt(300, 200);
        // During the opening the arrow and the flower do nothing: the room stays the TV room and
        // no caption appears.
        click("arrowLeft.png");
        click("statics/flower.png");
        assertInstanceOf(TVRoomPane.class, room());
        assertFalse(shows("What a pretty flower!"));

        for (String caption : new String[]{"Where Am I?", "Hello, welcome to the Happy Room!", "This is an escape room, good luck!"}) {
            // Each caption is given up to six seconds to reach full opacity, and the game must not
            // count as started before the last one is done.
            waitUntil(() -> text(caption).getOpacity() == 1, 6000);
            assertFalse(Globals.startAnimationFinished);
        }
        waitUntil(() -> Globals.startAnimationFinished, 6000);

        click("arrowLeft.png");
        assertInstanceOf(SafeRoomPane.class, room());
    }

    @Test
    void theArrowsWalkRoundTheRoomsAndIntoEachCloseUp() {
        Globals.introScenePlayed = true;
        Globals.startAnimationFinished = true;
        go(TVRoomScene::new);
        // Going right runs closet, portal, safe and back to TV; going left runs the same loop
        // backwards.
        Class<?>[] right = {ClosetRoomPane.class, PortalRoomPane.class, SafeRoomPane.class, TVRoomPane.class};
        for (Class<?> next : right) {
            click("arrowRight.png");
            assertInstanceOf(next, room());
        }
        Class<?>[] left = {SafeRoomPane.class, PortalRoomPane.class, ClosetRoomPane.class, TVRoomPane.class};
        for (Class<?> next : left) {
            click("arrowLeft.png");
            assertInstanceOf(next, room());
        }

        click("arrowRight.png");
        click("transitionals/alarm_default.png");
        assertInstanceOf(AlarmCloseUpPane.class, room());
        click("arrowUp.png");
        click("transitionals/closet.png");
        assertInstanceOf(ClosetCloseUpPane.class, room());
        click("arrowUp.png");
        assertInstanceOf(ClosetRoomPane.class, room());

        go(SafeRoomScene::new);
        click("transitionals/vent.png");
        assertInstanceOf(VentCloseUpPane.class, room());
        click("arrowUp.png");
        click("transitionals/safe.png");
        assertInstanceOf(SafeCloseUpPane.class, room());
        click("arrowUp.png");
        assertInstanceOf(SafeRoomPane.class, room());

        // With crack at 4 the portal entrance leads into the party room.
        Globals.crack = 4;
        go(PortalRoomScene::new);
        click("transitionals/portalEntrance.png");
        assertInstanceOf(PartyRoomPane.class, room());
        click("arrowUp.png");
        assertInstanceOf(PortalRoomPane.class, room());
    }

    @Test
    void aClickOnAThingShowsItsCaption() {
        Globals.introScenePlayed = true;
        Globals.startAnimationFinished = true;
        go(TVRoomScene::new);
        click("statics/flower.png");
        assertTrue(shows("What a pretty flower!"));

        go(PortalRoomScene::new);
        click("transitionals/crack1.png");
        assertTrue(shows("Hmm...Maybe I can smash this wall."));

        // Setting all four screw flags before building the close-up makes the paper clickable
        // without unscrewing the vent first.
        Globals.screw1 = Globals.screw2 = Globals.screw3 = Globals.screw4 = true;
        go(VentCloseUpScene::new);
        click("transitionals/vent_closeup_paper.png");
        assertTrue(shows("The note says: Henchmen really don't like 404s"));
    }

    @Test
    void theOutletSwitchesTheLightOffAndOn() {
        Globals.introScenePlayed = true;
        go(TVRoomScene::new);
        // Each click on the outlet swaps both the outlet and the light images, so a second click
        // restores the first state.
        click("transitionals/outlet_on.png");
        assertTrue(visible("transitionals/outlet_off.png"));
        assertTrue(visible("transitionals/light_off.png"));

        click("transitionals/outlet_off.png");
        assertTrue(visible("transitionals/outlet_on.png"));
        assertTrue(visible("transitionals/light_on.png"));
    }
}
