/*
 * Loads every sound the game uses as shared static Media objects, created once when the class is
 * first used. Paths are relative to the working directory, so the game must run from the folder
 * that contains audio. A Media can back many MediaPlayers, so InventoryClass creates a fresh
 * player from hammerHit1Sound for each hit.
 */
package com.example.happyroom;

import java.io.File;

import javafx.scene.media.Media;

public class Songs {

    //BACKGROUND MUSIC HERE
    public static Media gameMusic = new Media(new File("audio/BackgroundMusicLow.mp3").toURI().toString());

    //SOUND EFFECTS HERE
    public static Media swooshSound = new Media(new File("audio/swoosh.mp3").toURI().toString());
    /**
     * If a file here is missing or unsupported, the Media constructor throws and the whole class
     * fails to initialise. Fields load top to bottom, so the first failing path also stops every
     * sound after it.
     */
    public static Media slimeSquishSound = new Media(new File("audio/FinalFinalSlimeSquish.mp3").toURI().toString());
    public static Media spiderSound = new Media(new File("audio/spiderSound.mp3").toURI().toString());
    public static Media lavaLampSound = new Media(new File("audio/lavaLampSound.mp3").toURI().toString());
    public static Media closetOpenSound = new Media(new File("audio/closetOpen .mp3").toURI().toString());
    public static Media beepSound = new Media(new File("audio/beep.wav").toURI().toString());
    public static Media gurgleSound = new Media(new File("audio/gurgle.mp3").toURI().toString());
    public static Media paperFlipSound = new Media(new File("audio/paperFlip.mp3").toURI().toString());
    public static Media safeOpeningSound = new Media(new File("audio/safeOpening.mp3").toURI().toString());
    public static Media screwSound = new Media(new File("audio/screwSound.mp3").toURI().toString());
    public static Media ventOpenSound = new Media(new File("audio/metalNoise.mp3").toURI().toString());
    public static Media snowManSound = new Media(new File("audio/snowman.wav").toURI().toString());
    public static Media bookshelfSound = new Media(new File("audio/book.wav").toURI().toString());
    public static Media slimeDripSound = new Media(new File("audio/dripSlime.mp3").toURI().toString());
    public static Media hammerHit1Sound = new Media(new File("audio/hammerHit1.mp3").toURI().toString());
    public static Media warpSound = new Media(new File("audio/warp.wav").toURI().toString());
    public static Media flowerSound = new Media(new File("audio/flowerSongFinal.mp3").toURI().toString());
    public static Media balloonPop = new Media(new File("audio/balloon_pop.mp3").toURI().toString());
    public static Media cakeSlice = new Media(new File("audio/cakeCut.mp3").toURI().toString());
    public static Media congratsSound = new Media(new File("audio/congrats.mp3").toURI().toString());





}
