/*
 * Holds the game's progress as public static fields that any class reads and writes directly, so
 * scenes and the inventory share one copy of each value for the whole run. InventoryClass treats
 * index i of inventory as ownership of its itemList[i], and its item use raises updateLadder,
 * closetOpened, crack, cakeCut, specialCheck and ladderPlaced.
 */
package com.example.happyroom;

public class Globals {
    public static boolean gameMusicOn = false;
    public static boolean updateLadder = false;
    public static boolean closetOpened = false;
    public static boolean closetOpenedOnce = false;
    public static boolean knifeOutOfHand = false;
    public static boolean posterDown = false;
    public static boolean screw1 = false;
    public static boolean screw2 = false;
    public static boolean screw3 = false;
    public static boolean screw4 = false;
    public static boolean drawerOpened = false;
    public static boolean screwdriverGrabbed = false;
    public static boolean ventOpen = false;
    public static boolean fishPosterPeeled = false;
    public static boolean keyGrabbed = false;
    public static boolean safeOpened = false;
    public static boolean safeSound = false;
    public static int portalWall =0;
    public static boolean crackedWall =false;
    public static boolean introScenePlayed =false;
    public static boolean startAnimationFinished =false;


    //inventory
    public static boolean[] inventory = new boolean[8]; //true if item is owned

    //other
    public static int crack =1;
    public static int alarmNum = 0;
    public static boolean alarmSetTo404 = false;
    /**
     * Dropping the ladder on exit_door sets ladderPlaced only while this is 0; at any other value
     * the exit_door caption shows instead.
     */
    public static int alarmCountDown = 2;
    public static boolean safeOpenedHammerGrabbed = false;
    public static boolean ladderPlaced = false;
    public static boolean cakeCut = false;
    public static boolean cakeCutAndStringGone = false;
    public static boolean sticksCollected = false;
    public static boolean specialCheck = false;
    public static boolean inBalloonArea = false;
    public static boolean ladderOnGround = false;


}
