/*
 * Fixed window size in pixels, 600 by 400, used for layout.
 */
package com.example.happyroom;

public class Constants {
    public static final int SCREEN_WIDTH = 600;
    public static final int SCREEN_HEIGHT = 400;
}
