package com.example.happyroom.panes;

import java.io.File;

import javafx.animation.SequentialTransition;
import javafx.animation.TranslateTransition;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.util.Duration;

public class OutroPane extends Pane {
    public OutroPane(){
        ImageView cake = new ImageView(new Image(new File("assets/transitionals/cake_on_table_shadow.png").toURI().toString()));

        Text youEscaped = new Text("YOU'VE ESCAPED!");
        Text thankYouCredit = new Text("Thanks for Playing!!");
        Text credit1 = new Text("Creators: Riley Anders and Casey Marlow");
        Text credit2 = new Text("Ideas and concepts: Riley Anders and Casey Marlow");
        Text credit3 = new Text("Backgrounds: Casey Marlow");
        Text credit4 = new Text("Assets: Riley Anders");
        Text credit5 = new Text("Clicking Options: Casey Marlow");
        Text credit6 = new Text("Textbox Popup System: Casey Marlow and Riley Anders");
        Text credit7 = new Text("Boolean Check: Riley Anders");
        Text credit8 = new Text("Inventory System: Casey Marlow");
        Font font = Font.font("Comic Sans MS", FontWeight.BOLD, FontPosture.REGULAR, 20);


        youEscaped.setFont(font);
        thankYouCredit.setFont(font);
        credit1.setFont(font);
        credit2.setFont(font);
        credit3.setFont(font);
        credit4.setFont(font);
        credit5.setFont(font);
        credit6.setFont(font);
        credit7.setFont(font);
        credit8.setFont(font);

        // With no toX or byX set, X stays at the 200 offset for the whole move, while Y runs from
        // 200 to -10, which leaves the baseline 10 pixels above the pane's top and the text out of
        // view.
        TranslateTransition youEscapedSeq = new TranslateTransition(Duration.millis(4000), youEscaped);
        youEscapedSeq.setFromX(200);
        youEscapedSeq.setFromY(200);
        youEscapedSeq.setToY(-10);

        // Each credit starts at Y 420, below where the escape message began, and takes 5 s to
        // reach -10; only fromX differs between lines, giving each line its own fixed horizontal
        // offset.
        TranslateTransition credit1Seq = new TranslateTransition(Duration.millis(5000), credit1);
        credit1Seq.setFromX(80);
        credit1Seq.setFromY(420);
        credit1Seq.setToY(-10);

        TranslateTransition credit2Seq = new TranslateTransition(Duration.millis(5000), credit2);
        credit2Seq.setFromX(25);
        credit2Seq.setFromY(420);
        credit2Seq.setToY(-10);

        TranslateTransition credit3Seq = new TranslateTransition(Duration.millis(5000), credit3);
        credit3Seq.setFromX(160);
        credit3Seq.setFromY(420);
        credit3Seq.setToY(-10);

        TranslateTransition credit4Seq = new TranslateTransition(Duration.millis(5000), credit4);
        credit4Seq.setFromX(170);
        credit4Seq.setFromY(420);
        credit4Seq.setToY(-10);

        TranslateTransition credit5Seq = new TranslateTransition(Duration.millis(5000), credit5);
        credit5Seq.setFromX(150);
        credit5Seq.setFromY(420);
        credit5Seq.setToY(-10);

        TranslateTransition credit6Seq = new TranslateTransition(Duration.millis(5000), credit6);
        credit6Seq.setFromX(5);
        credit6Seq.setFromY(420);
        credit6Seq.setToY(-10);

        TranslateTransition credit7Seq = new TranslateTransition(Duration.millis(5000), credit7);
        credit7Seq.setFromX(135);
        credit7Seq.setFromY(420);
        credit7Seq.setToY(-10);

        TranslateTransition credit8Seq = new TranslateTransition(Duration.millis(5000), credit8);
        credit8Seq.setFromX(140);
        credit8Seq.setFromY(420);
        credit8Seq.setToY(-10);

        // Unlike the other lines, this one stops at Y 90, so it stays visible after the sequence
        // ends.
        TranslateTransition thankYouSeq = new TranslateTransition(Duration.millis(5000), thankYouCredit);
        thankYouSeq.setFromX(200);
        thankYouSeq.setFromY(420);
        thankYouSeq.setToY(90);

        SequentialTransition finalSequence = new SequentialTransition(youEscapedSeq,credit1Seq,credit2Seq,credit3Seq,credit4Seq,
                credit5Seq,credit6Seq,credit7Seq,credit8Seq,thankYouSeq);

        finalSequence.play();

        // Insertion order sets painting order: the cake image is added first, so every text draws
        // above it.
        getChildren().addAll(cake,credit1,credit2,credit3,credit4,credit5,credit6,credit7,credit8,thankYouCredit,youEscaped);
    }
}
