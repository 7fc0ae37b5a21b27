/*
 * Plays each puzzle of the game through clicks and item uses, starting from the reset Globals with
 * the opening skipped. Each test checks the Globals flags, the inventory slots, which images are
 * visible and the captions shown. Going by these assertions, the slots hold screwdriver 0, key 1,
 * hammer 2, pin 3, knife 4, string 5, bars 6 and ladder 7. The helpers press, texts, digit and
 * setAlarm drive the safe and alarm close-ups by picking buttons and digits in the order the room
 * adds them.
 */
package com.example.happyroom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.happyroom.panes.OutroPane;
import com.example.happyroom.panes.TVRoomPane;
import com.example.happyroom.scenes.ClosetRoomScene;
import com.example.happyroom.scenes.PartyRoomScene;
import com.example.happyroom.scenes.PortalRoomScene;
import com.example.happyroom.scenes.SafeCloseUpScene;
import com.example.happyroom.scenes.SafeRoomScene;
import com.example.happyroom.scenes.TVRoomScene;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.input.MouseEvent;
import javafx.scene.text.Text;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PuzzlesTest extends GameTestBase {

    /**
     * JUnit runs the superclass startGame first, so these flags are set after the reset rather
     * than wiped by it.
     */
    @BeforeEach
    void skipTheOpening() {
        Globals.introScenePlayed = true;
        Globals.startAnimationFinished = true;
    }

    @Test
    void theDrawerGivesTheScrewdriverOnceAndItOpensTheVent() {
        go(TVRoomScene::new);
        // The first click opens the drawer; only a click on the open drawer hands over the
        // screwdriver.
        click("transitionals/drawer_closed.png");
        assertTrue(visible("transitionals/drawer_open.png"));
        click("transitionals/drawer_open.png");
        assertTrue(Globals.inventory[0]);
        assertTrue(shows("Screwdriver acquired."));

        click("arrowLeft.png");
        click("transitionals/vent.png");
        // The four points the screwdriver is let go at; after all four uses each of screw1 to
        // screw4 is set.
        double[][] screws = {{89, 100}, {89, 305}, {516, 100}, {517, 305}};
        for (double[] screw : screws) use("screwdriver.png", screw[0], screw[1]);
        assertTrue(Globals.screw1 && Globals.screw2 && Globals.screw3 && Globals.screw4);

        // With all four screws out, a click in the middle opens the vent; the screwdriver slot is
        // then expected to be empty.
        clickAt(300, 150);
        assertTrue(visible("rooms/vent_closeup_open.png"));
        assertEquals(202, fx(() -> image("transitionals/vent_closeup_paper.png").getX()));
        assertFalse(Globals.inventory[0]);
        click("arrowUp.png");
        assertTrue(visible("transitionals/vent_open.png"));

        click("arrowRight.png");
        // Back at the drawer, no second screwdriver is given: the slot stays false.
        click("transitionals/drawer_closed.png");
        assertFalse(Globals.inventory[0]);
    }

    @Test
    void theFishPosterGivesTheKeyThatOpensTheClosetForTheKnife() throws Exception {
        go(SafeRoomScene::new);
        // The first click hides the torn corner, uncovering the key image that the next click
        // takes.
        click("transitionals/fish_poster_tear.png");
        assertFalse(visible("transitionals/fish_poster_tear.png"));
        click("transitionals/fish_poster_key.png");
        assertTrue(Globals.inventory[1] && Globals.fishPosterPeeled);
        assertTrue(shows("Key acquired."));

        go(ClosetRoomScene::new);
        click("transitionals/closet.png");
        use("key.png", 321, 230);
        assertTrue(Globals.closetOpened);
        assertFalse(Globals.inventory[1]);
        // The closet close-up image only appears some time after the key is used, so the test
        // polls for it for up to three seconds.
        waitUntil(() -> !images("rooms/closet_closeup.png").isEmpty(), 3000);

        click("transitionals/closet_knife.png");
        assertTrue(Globals.inventory[4] && Globals.knifeOutOfHand);
        assertTrue(shows("Knife acquired."));
        assertFalse(visible("transitionals/closet_knife.png"));
    }

    /** Presses a safe button: 0 to 3 count the four digits up, 4 to 7 count them down. */
    static void press(int button, int times) {
        // button % 4 picks the column, so press(5, 1) clicks the second down button once; this
        // relies on images keeping the rooms' add order.
        for (int i = 0; i < times; i++) click(images(button < 4 ? "transitionals/safe_closeup_upButton.png"
                : "transitionals/safe_closeup_downButton.png").get(button % 4));
    }

    /** The room's texts in the order it adds them: the safe's four digits, or the alarm's digit, colon, digit, digit. */
    static List<Text> texts() {
        // Only Text nodes are kept, in depth-first order, so an index selects a digit as the doc
        // comment lays out.
        return fx(() -> nodes(room(), new ArrayList<>()).stream().filter(t -> t instanceof Text).map(t -> (Text) t).toList());
    }

    static String digit(int n) {
        return fx(() -> texts().get(n).getText());
    }

    @Test
    void theCode6245OpensTheSafeForTheHammer() {
        go(SafeCloseUpScene::new);
        // Each digit is counted up on its own, and the safe is expected open right after the last
        // press, with no confirming click.
        press(0, 6);
        press(1, 2);
        press(2, 4);
        press(3, 5);
        assertTrue(Globals.safeOpened);
        assertTrue(visible("rooms/safe_closeup_open.png"));

        click("transitionals/safe_closeup_open_hammer.png");
        assertTrue(Globals.inventory[2] && Globals.safeOpenedHammerGrabbed);
        assertTrue(shows("Hammer acquired."));
    }

    @Test
    void theSafeDigitsWrapAndAWrongCodeLeavesItShut() {
        go(SafeCloseUpScene::new);
        // Eight presses up read 0 and one press down reads 7, so the first digit is expected to
        // wrap over eight values; one more press down reads 6.
        press(0, 8);
        assertEquals("0", digit(0));
        press(4, 1);
        assertEquals("7", digit(0));
        press(4, 1);
        press(1, 2);
        press(2, 4);
        // This leaves the code at 6244, one short of the opening code in the last digit.
        press(3, 4);
        assertEquals("6", digit(0));
        assertFalse(Globals.safeOpened);
        assertTrue(visible("rooms/safe_closeup_closed.png"));
    }

    @Test
    void thePosterScrewGivesThePinAndDropsThePoster() {
        go(ClosetRoomScene::new);
        click("transitionals/poster_screw.png");
        assertTrue(Globals.inventory[3] && Globals.posterDown);
        assertFalse(visible("transitionals/poster_screw.png"));
        // Taking the pin also drops the poster, which is expected to sit at y 141.
        assertEquals(141, fx(() -> image("transitionals/poster_fallen.png").getY()));
    }

    @Test
    void threeHammerHitsOpenThePortal() {
        Globals.inventory[2] = true;
        go(PortalRoomScene::new);
        // Each hit at the crack steps the image on, from crack2 to crack3; the third hit removes
        // crack3, shows the portal and crack_4, and uses the hammer up.
        use("hammer.png", 296, 100);
        assertTrue(visible("transitionals/crack2.png"));
        use("hammer.png", 296, 100);
        assertTrue(visible("transitionals/crack3.png"));
        assertFalse(visible("transitionals/portalEntrance.png"));
        use("hammer.png", 296, 100);
        assertTrue(images("transitionals/crack3.png").isEmpty());
        assertTrue(visible("transitionals/portalEntrance.png"));
        assertTrue(visible("rooms/crack_4.png"));
        assertTrue(Globals.crackedWall);
        assertFalse(Globals.inventory[2]);
    }

    @Test
    void thePartyRoomGivesTheSticksAndRopesThatMakeTheLadder() {
        Globals.inventory[3] = Globals.inventory[4] = true;
        go(PartyRoomScene::new);
        // The pin let go over the balloon pops it; the sticks it drops become slot 6, captioned as
        // bars.
        use("pin.png", 60, 150);
        assertFalse(visible("transitionals/balloon.png"));
        assertTrue(visible("transitionals/balloon_popped.png"));
        assertFalse(Globals.inventory[3]);
        click("transitionals/sticks_on_floor.png");
        assertTrue(Globals.inventory[6]);
        assertTrue(shows("Bars acquired."));

        // The knife cuts the cake and is used up; the string then taken from the cake is slot 5.
        use("knife.png", 280, 170);
        assertTrue(Globals.cakeCut);
        assertFalse(Globals.inventory[4]);
        click("transitionals/cake_and_string.png");
        assertTrue(Globals.inventory[5]);
        assertTrue(visible("transitionals/cake_cut.png"));

        click("items/string.png");
        // Moving the string onto the bar is enough to make the ladder: the assertions follow the
        // move with no click, and both parts leave the bar.
        mouse(MouseEvent.MOUSE_MOVED, 325, 375);
        assertTrue(Globals.inventory[7]);
        assertFalse(Globals.inventory[5] || Globals.inventory[6]);
        assertTrue(shows("Ladder acquired."));
    }

    @Test
    void thePinLetGoOverTheCakeLeavesTheBalloonWhole() {
        Globals.inventory[3] = true;
        go(PartyRoomScene::new);
        // Let go over the cake rather than the balloon, the pin has no effect and goes back to the
        // bar.
        use("pin.png", 300, 150);
        assertTrue(visible("transitionals/balloon.png"));
        assertTrue(Globals.inventory[3]);
    }

    static void setAlarm(int first, int second, int third, boolean up) {
        // The right button counts a digit up and the left one counts it down.
        String button = up ? "transitionals/alarm_closeup_buttonRight.png" : "transitionals/alarm_closeup_buttonLeft.png";
        int[] times = {first, second, third};
        // Indexes 0, 2 and 3 skip the colon at index 1; e.g. setAlarm(4, 0, 4, true) selects the
        // first digit and presses up four times, leaves the second digit alone and presses the
        // third up four times.
        int[] digits = {0, 2, 3};
        for (int n = 0; n < 3; n++) {
            click(texts().get(digits[n]));
            for (int i = 0; i < times[n]; i++) click(button);
        }
    }

    @Test
    void theAlarmAt404SendsTheHenchmanAwaySoTheLadderOpensTheExit() {
        Globals.inventory[7] = true;
        go(ClosetRoomScene::new);
        click("transitionals/alarm_default.png");
        setAlarm(4, 0, 4, true);
        // Whether the time is 404 is checked once the close-up is left, and the henchman is then
        // expected at the alarm.
        click("arrowUp.png");
        assertTrue(Globals.alarmSetTo404);
        assertTrue(visible("transitionals/henchman_at_alarm.png"));
        click("arrowLeft.png");
        // startGame set the countdown to 2; after this one move the test expects it at 0, with the
        // henchman gone from his seat.
        assertEquals(0, Globals.alarmCountDown);
        assertFalse(visible("transitionals/henchman_sitting.png"));

        // The ladder is let go at the exit door, which is accepted only now that the countdown is
        // 0.
        use("ladder.png", 544, 75);
        assertTrue(Globals.ladderPlaced);
        assertFalse(Globals.inventory[7]);
        assertTrue(visible("transitionals/exit_door_ladder.png"));
        click("transitionals/exit_door_open.png");
        assertInstanceOf(OutroPane.class, room());

        go(TVRoomScene::new); // back with the ladder up and the henchman still away
        click("transitionals/exit_door_open.png");
        assertInstanceOf(OutroPane.class, room());
    }

    @Test
    void theAlarmDigitsWrapAndAnotherTimeLeavesTheHenchman() {
        go(ClosetRoomScene::new);
        click("transitionals/alarm_default.png");
        // From the starting values, one press down is expected to leave 9, 5 and 9, so the second
        // digit wraps at 5 while the others wrap at 9.
        setAlarm(1, 1, 1, false);
        assertEquals("9", digit(0));
        assertEquals("5", digit(2));
        assertEquals("9", digit(3));
        click("arrowUp.png");
        assertFalse(Globals.alarmSetTo404);
        click("arrowLeft.png");
        assertTrue(visible("transitionals/henchman_sitting.png"));
    }

    @Test
    void theLadderNeedsTheHenchmanGoneAndFallsWhenTheCountdownIsReset() {
        Globals.inventory[7] = true;
        go(TVRoomScene::new);
        // With the countdown still at 2 from startGame, the ladder is refused and stays in slot 7.
        use("ladder.png", 544, 75);
        assertTrue(shows("The exit door is too high."));
        assertFalse(Globals.ladderPlaced);

        Globals.alarmCountDown = 0;
        use("ladder.png", 544, 75);
        assertTrue(Globals.ladderPlaced);
        // After walking out and back, the placed ladder is expected to have fallen: the door shows
        // no ladder, and the one on the floor can be taken again.
        click("arrowLeft.png");
        click("arrowRight.png");
        assertInstanceOf(TVRoomPane.class, room());
        assertFalse(Globals.ladderPlaced);
        assertFalse(visible("transitionals/exit_door_ladder.png"));
        click("transitionals/ladder_on_floor.png");
        assertTrue(Globals.inventory[7]);
        assertTrue(shows("Ladder acquired."));
        assertFalse(visible("transitionals/ladder_on_floor.png"));
    }
}
