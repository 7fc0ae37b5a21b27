/*
 * Starts the JavaFX application: start sets up the primary stage as a fixed-size window titled
 * "Happy Room" with an icon, and shows IntroScene first.
 */
package com.example.happyroom;

import com.example.happyroom.scenes.IntroScene;

import java.io.File;
import java.io.IOException;

import javafx.application.Application;
import javafx.scene.image.Image;
import javafx.stage.Stage;

public class MainController extends Application {

    /**
     * Static so other classes can reach the window without being passed the Stage; it is set only
     * once start runs.
     */
    public static Stage mainStage;

    @Override
    public void start(Stage stage) throws IOException { //THIS SCENE HOLDS THE FIRST SPLASH SCREEN

        mainStage = stage;
        mainStage.setTitle("Happy Room");
        mainStage.setResizable(false);

        Image icon = new Image(new File("assets/icon.png").toURI().toString());
        mainStage.getIcons().add(icon);

        mainStage.setScene(new IntroScene());
        mainStage.show();


    }

    public static void main(String[] args) {
        launch();
    }


}
