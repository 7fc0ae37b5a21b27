/*
 * Entry point that hands its arguments to MainController.main to launch JavaFX.
 */
package com.example.happyroom;

public class Main_1 {
    public static void main(String[] args){
        MainController.main(args);

    }
}
