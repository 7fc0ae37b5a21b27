/*
 * Checks the item bar in the TV room: where items sit, that a held item follows the mouse, and
 * that a use the room rejects returns it with a caption. It also checks the mapping
 * IdentifierClass.read applies to ids and to other text.
 */
package com.example.happyroom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.happyroom.scenes.TVRoomScene;

import javafx.geometry.Point2D;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import org.junit.jupiter.api.Test;

class InventoryTest extends GameTestBase {

    @Test
    void anItemFollowsTheMouseAndGoesBackToTheBarAfterAWrongUse() {
        Globals.introScenePlayed = true;
        Globals.startAnimationFinished = true;
        Globals.inventory[0] = true;
        go(TVRoomScene::new);
        ImageView screwdriver = image("items/screwdriver.png");
        // With one item in the bar it sits at 275, 350.
        assertEquals(new Point2D(275, 350), at(screwdriver));

        click(screwdriver);
        mouse(MouseEvent.MOUSE_MOVED, 300, 200);
        // The held item's corner stays 20 left of and 20 above the pointer: 300 − 20 = 280 and 200
        // − 20 = 180.
        assertEquals(new Point2D(280, 180), at(screwdriver));

        clickAt(300, 200);
        assertTrue(shows("That doesn't seem to work here."));
        assertEquals(new Point2D(275, 350), at(screwdriver));
        assertTrue(Globals.inventory[0]);
    }

    @Test
    void theBarCentresAnOddAndAnEvenNumberOfItems() {
        Globals.introScenePlayed = true;
        Globals.inventory[0] = Globals.inventory[1] = Globals.inventory[2] = true;
        go(TVRoomScene::new);
        // With three items they sit 50 apart around the single-item spot, at 225, 275 and 325;
        // with two they straddle it at 250 and 300.
        assertEquals(new Point2D(225, 350), at(image("items/screwdriver.png")));
        assertEquals(new Point2D(325, 350), at(image("items/hammer.png")));

        // Changing the slot alone does not move anything; go builds a new scene that lays the bar
        // out again from the changed slots.
        Globals.inventory[2] = false;
        go(TVRoomScene::new);
        assertEquals(new Point2D(250, 350), at(image("items/screwdriver.png")));
        assertEquals(new Point2D(300, 350), at(image("items/key.png")));
    }

    @Test
    void readGivesACaptionForAnIdAndAnItemOrUnknownTextAsItIs() {
        // Built inside fx so the reader is created on the FX thread.
        IdentifierClass reader = fx(IdentifierClass::new);
        assertEquals("What a pretty flower!", reader.read("flower"));
        assertEquals("Key", reader.read("Key"));
        assertEquals("That doesn't seem to work here.", reader.read("That doesn't seem to work here."));
    }
}
