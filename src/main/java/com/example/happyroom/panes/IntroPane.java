/*
 * Builds the title screen from a background, a title, a credit line, a blinking prompt and two
 * balloons, and animates them with one composed timeline that starts as soon as the pane is
 * constructed. In the first parallel phase the title slides and spins in, the balloons rise and
 * bob, and the prompt blinks. In the second phase the title changes color and pulses while the
 * credit line fades in. A click anywhere on the pane switches the main stage to a new TV room
 * scene, whether or not the animation has finished.
 */
package com.example.happyroom.panes;

import com.example.happyroom.MainController;
import com.example.happyroom.scenes.TVRoomScene;

import java.io.File;

import javafx.animation.FadeTransition;
import javafx.animation.FillTransition;
import javafx.animation.ParallelTransition;
import javafx.animation.RotateTransition;
import javafx.animation.ScaleTransition;
import javafx.animation.SequentialTransition;
import javafx.animation.TranslateTransition;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.util.Duration;

public class IntroPane extends Pane {
    public IntroPane() {
        ImageView main_room_bg = new ImageView(new Image(new File("assets/transitionals/cakeOnTableWithShadow.png").toURI().toString()));

        Text name = new Text("Happy Room");
        Text myName = new Text("By: Casey Marlow & Riley Anders");
        Text instructions = new Text("Click Anywhere to Start");
        Font nameFont = Font.font("Comic Sans MS", FontWeight.LIGHT, FontPosture.REGULAR, 50);
        Font myNameFont = Font.font("Times New Roman", FontWeight.LIGHT, FontPosture.REGULAR, 15);
        Font instructionsFont = Font.font("Times New Roman", FontWeight.LIGHT, FontPosture.ITALIC, 20);
        System.out.println("polo");
        ImageView balloon = new ImageView(new Image(new File("assets/transitionals/balloon.png").toURI().toString()));
        balloon.setX(10);

        ImageView balloonFlipped = new ImageView(new Image(new File("assets/transitionals/balloonFlipped.png").toURI().toString()));
        balloonFlipped.setX(500);

        System.out.println(Font.getFamilies());
        name.setFont(nameFont);
        name.setX(157);
        name.setY(90);
        myName.setFont(myNameFont);
        myName.setX(180);
        myName.setY(390);
        instructions.setFont(instructionsFont);
        instructions.setX(200);
        instructions.setY(300);
        name.setFill(Color.BLACK);
        myName.setFill(Color.PURPLE);

        FadeTransition myNameFade = new FadeTransition(Duration.millis(3000), myName);
        myNameFade.setFromValue(0);
        myNameFade.setToValue(1);

        FadeTransition fade = new FadeTransition(Duration.millis(2000), name);
        fade.setFromValue(1);
        fade.setToValue(0.5);
        fade.setCycleCount(4);
        fade.setAutoReverse(true);

        // The title's X is 157, so a translation from -500 starts it at -343, off the left edge,
        // and slides it to its laid-out spot in 1.5 s.
        TranslateTransition trans = new TranslateTransition(Duration.millis(1500), name);
        trans.setFromX(-500);
        trans.setToX(0);

        RotateTransition rot = new RotateTransition(Duration.millis(1000), name);
        rot.setByAngle(360);

        // Scaling by 0.25 with auto-reverse grows the title to 1.25 times its size and back; ten
        // 1.5 s cycles take 15 s and, being an even count, end at normal size.
        ScaleTransition scale = new ScaleTransition(Duration.millis(1500), name);
        scale.setByX(0.25);
        scale.setByY(0.25);
        scale.setAutoReverse(true);
        scale.setCycleCount(10);

        FillTransition fill = new FillTransition(Duration.millis(1000),name);
        fill.setFromValue(Color.BLACK);
        fill.setToValue(Color.DARKRED);

        // One hundred half-second cycles blink the prompt for 50 s; with an even count and
        // auto-reverse the last cycle runs backward, so the prompt ends fully transparent.
        FadeTransition instructionsFade = new FadeTransition(Duration.millis(500), instructions);
        instructionsFade.setFromValue(0);
        instructionsFade.setToValue(1);
        instructionsFade.setAutoReverse(true);
        instructionsFade.setCycleCount(100);



        TranslateTransition balloonRise = new TranslateTransition(Duration.millis(2200), balloon);
        balloonRise.setFromY(450);
        balloonRise.setToY(130);

        TranslateTransition balloonFlippedRise = new TranslateTransition(Duration.millis(2200), balloonFlipped);
        balloonFlippedRise.setFromY(450);
        balloonFlippedRise.setToY(150);

        // This balloon hovers from 150 to 130 while the other hovers from 130 to 150, so the two
        // bob in opposite directions; each rise ends at its hover's start value, so there is no
        // jump.
        TranslateTransition balloonFlippedHover = new TranslateTransition(Duration.millis(1000), balloonFlipped);
        balloonFlippedHover.setFromY(150);
        balloonFlippedHover.setToY(130);
        balloonFlippedHover.setCycleCount(50);
        balloonFlippedHover.setAutoReverse(true);

        TranslateTransition balloonHover = new TranslateTransition(Duration.millis(1000), balloon);
        balloonHover.setFromY(130);
        balloonHover.setToY(150);
        balloonHover.setCycleCount(50);
        balloonHover.setAutoReverse(true);


        SequentialTransition balloonCombo = new SequentialTransition();
        balloonCombo.getChildren().addAll(balloonRise, balloonHover);

        SequentialTransition balloonFlippedCombo = new SequentialTransition();
        balloonFlippedCombo.getChildren().addAll(balloonFlippedRise, balloonFlippedHover);

        // A parallel transition lasts as long as its longest child; each balloon chain runs 2.2 s
        // plus 50 × 1 s, which is 52.2 s and longer than the 50 s blink.
        ParallelTransition balloonTogetherCombo = new ParallelTransition();
        balloonTogetherCombo.getChildren().addAll(balloonCombo,balloonFlippedCombo,instructionsFade);


        ParallelTransition para = new ParallelTransition();
        para.getChildren().addAll(rot, trans,balloonTogetherCombo);
        ParallelTransition para2 = new ParallelTransition();
        para2.getChildren().addAll(fill, scale,myNameFade);

        // Because para contains the balloon group it lasts 52.2 s, so para2's recolor, pulsing and
        // credit fade-in start about 52 seconds after the pane appears.
        SequentialTransition seq = new SequentialTransition();
        seq.getChildren().addAll(para,para2);
        seq.play();



        // Children paint in the order they are added, so the background goes first and the texts
        // go last, above the balloons.
        getChildren().addAll(main_room_bg,balloon,balloonFlipped,name,myName,instructions);

        setOnMouseClicked( e -> {
            MainController.mainStage.setScene(new TVRoomScene());
        });

    }
}
