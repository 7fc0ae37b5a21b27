/*
 * Builds the TV room of the escape game as a pane of stacked images that can be clicked, with an
 * inventory strip and a caption area. The first time the pane is built, it plays a TV-static intro
 * and three fading captions. When the captions end, game music starts and
 * Globals.startAnimationFinished is set, and most click handlers check that flag. Room state is
 * kept in Globals flags (ladderPlaced, ladderOnGround, alarmCountDown, drawerOpened,
 * screwdriverGrabbed, alarmSetTo404). Those flags carry over between visits, because each arrow
 * click builds a new scene. Clicking the exit door with the ladder placed and alarmCountDown at
 * zero leads to OutroScene.
 */
package com.example.happyroom.panes;

import com.example.happyroom.Globals;
import com.example.happyroom.IdentifierClass;
import com.example.happyroom.InventoryClass;
import com.example.happyroom.MainController;
import com.example.happyroom.Songs;
import com.example.happyroom.scenes.ClosetRoomScene;
import com.example.happyroom.scenes.OutroScene;
import com.example.happyroom.scenes.SafeRoomScene;

import java.io.File;

import javafx.animation.FadeTransition;
import javafx.animation.ParallelTransition;
import javafx.animation.SequentialTransition;
import javafx.animation.TranslateTransition;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.media.MediaPlayer;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.util.Duration;

/**
 * The whole room is wired inside the constructor, so every visit builds new nodes and handlers and
 * reads the current Globals flags again.
 */
public class TVRoomPane extends Pane {
    /**
     * Instance field, so the outlet and light go back to "on" each time the pane is rebuilt,
     * unlike the Globals flags.
     */
    boolean outletOn = true;
    InventoryClass inventory = new InventoryClass();
    Pane inventoryDisplay = new Pane();
    /**
     * Eight image slots that updateInventory fills into inventoryDisplay; every inventory change
     * is followed by another updateInventory call so the strip matches.
     */
    ImageView[] inventoryItemDisplay = new ImageView[8];

    static IdentifierClass reader = new IdentifierClass();

    public TVRoomPane(){
        // Fills the strip once at build time, before any item is added or removed in this pane.
        inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

        //static
        ImageView main_room_bg = new ImageView(new Image(new File("assets/rooms/tv_room.png").toURI().toString()));
        // The arrows switch rooms: left goes to SafeRoomScene and right goes to ClosetRoomScene.
        ImageView arrowLeft = new ImageView(new Image(new File("assets/arrowLeft.png").toURI().toString()));
        arrowLeft.setX(25);
        arrowLeft.setY(350);
        ImageView arrowRight = new ImageView(new Image(new File("assets/arrowRight.png").toURI().toString()));
        arrowRight.setX(525);
        arrowRight.setY(350);
        ImageView mat = new ImageView(new Image(new File("assets/statics/mat.png").toURI().toString()));
        mat.setX(147);
        mat.setY(247);


        //transitionals
        ImageView drawer_closed = new ImageView(new Image(new File("assets/transitionals/drawer_closed.png").toURI().toString()));
        drawer_closed.setX(86);
        drawer_closed.setY(219);

        ImageView outlet_on = new ImageView(new Image(new File("assets/transitionals/outlet_on.png").toURI().toString()));
        outlet_on.setX(20);
        outlet_on.setY(157);

        ImageView light_on = new ImageView(new Image(new File("assets/transitionals/light_on.png").toURI().toString()));
        light_on.setX(221);
        light_on.setY(0);

        ImageView flower = new ImageView(new Image(new File("assets/statics/flower.png").toURI().toString()));
        flower.setX(59);
        flower.setY(90);

        ImageView exit_door = new ImageView(new Image(new File("assets/transitionals/exit_door.png").toURI().toString()));
        exit_door.setX(494);
        exit_door.setY(0);
        exit_door.setId("exit_door");


        ImageView henchman_sitting = new ImageView(new Image(new File("assets/transitionals/henchman_sitting.png").toURI().toString()));
        henchman_sitting.setX(484);
        henchman_sitting.setY(157);

        ImageView tv = new ImageView(new Image(new File("assets/transitionals/tv.png").toURI().toString()));
        tv.setX(216);
        tv.setY(77);

        ImageView ladder = new ImageView(new Image(new File("assets/transitionals/exit_door_ladder.png").toURI().toString()));
        ladder.setX(493);
        ladder.setY(94);

        // tv_static has no position set, so it sits at 0,0. It is added first to the children, so
        // it is drawn below every other node and only moves during the intro.
        ImageView tv_static = new ImageView(new Image(new File("assets/transitionals/tv_static_backdrop.jpg").toURI().toString()));
        ImageView tv_transition1 = new ImageView(new Image(new File("assets/transitionals/tv_transition1.png").toURI().toString()));
        ImageView tv_transition2 = new ImageView(new Image(new File("assets/transitionals/tv_transition2.png").toURI().toString()));
        ImageView tv_black = new ImageView(new Image(new File("assets/transitionals/tv_black.png").toURI().toString()));

        //text area for game results
        Text text = new Text("");
        Rectangle background = new Rectangle();
        IdentifierClass reader = new IdentifierClass();

        // These caption backgrounds and texts start fully transparent; promptTextStartup sizes
        // them and fades them in and out.
        Rectangle[] backgroundArray = new Rectangle[3];
        backgroundArray[0] = new Rectangle();
        backgroundArray[0].setOpacity(0);
        backgroundArray[1] = new Rectangle();
        backgroundArray[1].setOpacity(0);
        backgroundArray[2] = new Rectangle();
        backgroundArray[2].setOpacity(0);

        Text[] promptText = new Text[3];
        promptText[0] = new Text("Where Am I?");
        promptText[0].setOpacity(0);
        promptText[1] = new Text("Hello, welcome to the Happy Room!");
        promptText[1].setOpacity(0);
        promptText[2] = new Text("This is an escape room, good luck!");
        promptText[2].setOpacity(0);

        // The intro runs only once per game, because the flag is set right after the animation is
        // started. Later builds take the else branch.
        if(!Globals.introScenePlayed) {
            tv_transition1.setX(223);
            tv_transition1.setY(91);

            tv_transition2.setX(223);
            tv_transition2.setY(91);
            tv_transition2.setOpacity(0);

            tv_black.setX(223);
            tv_black.setY(92);
            tv_black.setOpacity(1);

            promptTextStartup(promptText, backgroundArray);

            // This translation has no end point, so it moves nothing; it only holds the black
            // screen for 3 seconds as the first step of the sequence.
            TranslateTransition tvIdle = new TranslateTransition(Duration.millis(3000), tv_black);
            tvIdle.setFromX(0);

            ParallelTransition parallel0 = new ParallelTransition(tvIdle);


            // With autoReverse, a cycle count of 20 and 100 ms per cycle, the static jitters for
            // 2000 ms. That matches the two 2000 ms fades it runs beside, and an even count ends
            // back at x 0.
            TranslateTransition staticTranslate = new TranslateTransition(Duration.millis(100), tv_static);
            staticTranslate.setCycleCount(20);
            staticTranslate.setFromX(0);
            staticTranslate.setToX(100);
            staticTranslate.setAutoReverse(true);

            FadeTransition fade0 = new FadeTransition(Duration.millis(2000), tv_black);
            fade0.setFromValue(1);
            fade0.setToValue(0);

            FadeTransition staticFade = new FadeTransition(Duration.millis(2000), tv_transition1);
            staticFade.setFromValue(0);
            staticFade.setToValue(1);

            // The black screen fades out while tv_transition1 fades in, both over 2000 ms.
            ParallelTransition parallel = new ParallelTransition();
            parallel.getChildren().addAll(staticTranslate, fade0, staticFade);

            // toX is the same as the current offset, so this is a 6-second hold on the first
            // transition image.
            TranslateTransition idle = new TranslateTransition(Duration.millis(6000), tv_transition1);
            idle.setToX(0);

            // The flicker-out steps get shorter each time. Jitter runs for 10×100=1000 ms, then
            // 6×100=600 ms, then 2×100=200 ms, then 6×50=300 ms. The fades beside them are shorter
            // still, so each image blinks off while the static keeps moving.
            TranslateTransition staticTranslate1 = new TranslateTransition(Duration.millis(100), tv_static);
            staticTranslate1.setCycleCount(10);
            staticTranslate1.setFromX(0);
            staticTranslate1.setToX(100);
            staticTranslate1.setAutoReverse(true);

            FadeTransition staticFade1 = new FadeTransition(Duration.millis(500), tv_transition1);
            staticFade1.setFromValue(1);
            staticFade1.setToValue(0);

            ParallelTransition parallel1 = new ParallelTransition();
            parallel1.getChildren().addAll(staticTranslate1, staticFade1);

            // This fade starts again from opacity 1 even though the fade before it ended at 0, so
            // tv_transition1 flashes back on and then fades over 250 ms.
            TranslateTransition staticTranslate2 = new TranslateTransition(Duration.millis(100), tv_static);
            staticTranslate2.setCycleCount(6);
            staticTranslate2.setFromX(0);
            staticTranslate2.setToX(100);
            staticTranslate2.setAutoReverse(true);

            FadeTransition staticFade2 = new FadeTransition(Duration.millis(250), tv_transition1);
            staticFade2.setFromValue(1);
            staticFade2.setToValue(0);

            ParallelTransition parallel2 = new ParallelTransition();
            parallel2.getChildren().addAll(staticTranslate2, staticFade2);


            // The second transition image flashes in for 100 ms and then out in 50 ms.
            TranslateTransition staticTranslate3 = new TranslateTransition(Duration.millis(100), tv_static);
            staticTranslate3.setCycleCount(2);
            staticTranslate3.setFromX(0);
            staticTranslate3.setToX(100);
            staticTranslate3.setAutoReverse(true);

            FadeTransition staticFade3 = new FadeTransition(Duration.millis(100), tv_transition2);
            staticFade3.setFromValue(0);
            staticFade3.setToValue(1);

            ParallelTransition parallel3 = new ParallelTransition();
            parallel3.getChildren().addAll(staticTranslate3, staticFade3);

            TranslateTransition staticTranslate4 = new TranslateTransition(Duration.millis(50), tv_static);
            staticTranslate4.setCycleCount(6);
            staticTranslate4.setFromX(0);
            staticTranslate4.setToX(100);
            staticTranslate4.setAutoReverse(true);

            FadeTransition staticFade4 = new FadeTransition(Duration.millis(50), tv_transition2);
            staticFade4.setFromValue(1);
            staticFade4.setToValue(0);

            ParallelTransition parallel4 = new ParallelTransition();
            parallel4.getChildren().addAll(staticTranslate4, staticFade4);

            // The last step puts the black screen back in 100 ms while tv_transition2 disappears.
            FadeTransition staticFade5 = new FadeTransition(Duration.millis(100), tv_transition2);
            staticFade5.setFromValue(1);
            staticFade5.setToValue(0);

            FadeTransition staticFade6 = new FadeTransition(Duration.millis(100), tv_black);
            staticFade6.setFromValue(0);
            staticFade6.setToValue(1);

            ParallelTransition parallel5 = new ParallelTransition();
            parallel5.getChildren().addAll(staticFade5, staticFade6);

            // Step times add to 3000+2000+6000+1000+600+200+300+100 = 13200 ms. The captions
            // started just before this take 12000 ms, so the animation flag is set about 1.2 s
            // before the TV sequence ends.
            SequentialTransition sequential = new SequentialTransition();
            sequential.getChildren().addAll(parallel0, parallel, idle, parallel1, parallel2, parallel3, parallel4, parallel5);
            sequential.play();

            // Set as soon as playback starts, not when it ends, so leaving the room during the
            // intro still skips it on return.
            Globals.introScenePlayed = true;
        }else{
            // Without the intro, the static stays hidden and the TV shows only the black screen.
            // startAnimationFinished is not set in this branch; it keeps whatever value it already
            // has.
            tv_static.setOpacity(0);

            tv_black.setX(223);
            tv_black.setY(92);
            tv_black.setOpacity(1);
        }

        flower.setId("flower");
        mat.setId("mat");
        henchman_sitting.setId("henchman_sitting");
        exit_door.setId("exit_door");
        tv.setId("tv");

        // Clicks do nothing until the intro captions have finished. The TV and the black screen
        // over it both show the same "tv" caption.
        tv.setOnMouseClicked(e -> {
            if(Globals.startAnimationFinished){
                reader.displayText(text, background, tv.getId());
            }
        });

        tv_black.setOnMouseClicked(e -> {
            if(Globals.startAnimationFinished){
                reader.displayText(text, background, tv.getId());
            }
        });

        flower.setOnMouseClicked(e -> {
            if(Globals.startAnimationFinished){
                // Each click makes a new player that frees itself when the sound ends.
                MediaPlayer player = new MediaPlayer(Songs.flowerSound);
                player.setOnEndOfMedia(player::dispose);
                player.play();

                reader.displayText(text, background, flower.getId());
            }
        });

        mat.setOnMouseClicked(e -> {
            if(Globals.startAnimationFinished){
                reader.displayText(text, background, mat.getId());
            }
        });

        henchman_sitting.setOnMouseClicked(e -> {
            if(Globals.startAnimationFinished){
                reader.displayText(text, background, henchman_sitting.getId());
            }
        });

        ImageView ladder_on_floor = new ImageView(new Image(new File("assets/transitionals/ladder_on_floor.png").toURI().toString()));
        ladder_on_floor.setX(234);
        ladder_on_floor.setY(256);
        ladder_on_floor.setVisible(false);

        // The result of a door click depends on ladderPlaced and alarmCountDown. No ladder and
        // count 0 gives the "too high" caption. No ladder and a running count gives the door
        // caption. Ladder placed and a running count makes the ladder fall. Ladder placed and
        // count 0 wins the game.
        exit_door.setOnMouseClicked(e -> {
            if(Globals.startAnimationFinished){
                if(!Globals.ladderPlaced || Globals.alarmCountDown != 0){
                    if(!Globals.ladderPlaced && Globals.alarmCountDown == 0){
                        reader.displayText(text, background, "exit_door_too_high");
                    }else{
                        if(Globals.alarmCountDown != 0 && !Globals.ladderPlaced){
                            reader.displayText(text, background, exit_door.getId());
                        }else if (Globals.alarmCountDown != 0 && Globals.ladderPlaced){
                            // Only the images change here; the Globals flags are not updated until
                            // the pane is built again.
                            ladder.setVisible(false);
                            ladder_on_floor.setVisible(true);
                        }
                    }
                }else{
                    // The congrats sound is started just before the scene is replaced.
                    MediaPlayer player = new MediaPlayer(Songs.congratsSound);
                    player.play();

                    MainController.mainStage.setScene(new OutroScene());
                }
            }
        });

        // On build, a ladder left standing while the alarm counts down falls over. ladderPlaced
        // becomes ladderOnGround, which the next check and the pick-up handler then use.
        if(Globals.alarmCountDown != 0 && Globals.ladderPlaced){
            ladder.setVisible(false);
            ladder_on_floor.setVisible(true);

            Globals.ladderPlaced = false;
            Globals.ladderOnGround = true;
        }

        // Whether the ladder shows on the floor depends only on ladderOnGround.
        if(Globals.ladderOnGround){
            ladder_on_floor.setVisible(true);
        }else{
            ladder_on_floor.setVisible(false);
        }

        // Picking the ladder up puts it back in the inventory and clears ladderOnGround; this
        // handler does not check the animation flag.
        ladder_on_floor.setOnMouseClicked(e -> {
           ladder_on_floor.setVisible(false);
           inventory.addItem("ladder");

           reader.displayText(text, background, "Ladder");

           inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

           Globals.ladderOnGround = false;
        });

        // Each move builds a new scene object, so returning here runs this constructor again.
        arrowLeft.setOnMouseClicked(e -> {
            if(Globals.startAnimationFinished){
                MainController.mainStage.setScene(new SafeRoomScene());
            }
        });

        arrowRight.setOnMouseClicked(e -> {
            if(Globals.startAnimationFinished){
                MainController.mainStage.setScene(new ClosetRoomScene());
            }
        });

        // The henchman is hidden only on the build where alarmSetTo404 is true and the countdown
        // is zero. The flag is cleared at once, so the next build shows him again.
        if (Globals.alarmSetTo404 && Globals.alarmCountDown == 0){
            henchman_sitting.setVisible(false);
            Globals.alarmSetTo404 = false;
        }else{
            henchman_sitting.setVisible(true);
        }


        // The order of children sets the drawing order, with later nodes on top. The static and
        // transition images lie under the room background, and the captions come last so they
        // cover everything.
        getChildren().addAll(
                tv_static,
                tv_transition1,
                tv_transition2,
                main_room_bg,
                tv,
                tv_black,
                light_on,
                henchman_sitting,
                outlet_on,
                exit_door,
                flower,
                drawer_closed,
                mat,
                inventoryDisplay,
                arrowLeft,
                arrowRight,
                ladder,
                ladder_on_floor,
                background,
                text,

                backgroundArray[0],
                backgroundArray[1],
                backgroundArray[2],
                promptText[0],
                promptText[1],
                promptText[2]
        );

        inventoryDisplay.setOnMouseClicked(e -> {
            int start = e.getTarget().toString().indexOf("=");
            int end = e.getTarget().toString().indexOf(",");

            String itemName = e.getTarget().toString().substring(start+1, end);
        });

        // The first click opens the drawer and sets drawerOpened. Every later click shows the
        // closed image, and the screwdriver is given only on the first of those clicks. A rebuilt
        // pane always starts with the closed image.
        drawer_closed.setOnMouseClicked(e -> {
            if(Globals.startAnimationFinished){
                if(Globals.drawerOpened){
                    drawer_closed.setImage(new Image(new File("assets/transitionals/drawer_closed.png").toURI().toString()));

                    if(!Globals.screwdriverGrabbed){
                        System.out.println("fired once");

                        reader.displayText(text, background, "Screwdriver");
                        inventory.addItem("screwdriver");
                        inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);

                        Globals.screwdriverGrabbed = true;

                        MediaPlayer player = new MediaPlayer(Songs.swooshSound);
                        player.play();
                    }
                }else{
                    drawer_closed.setImage(new Image(new File("assets/transitionals/drawer_open.png").toURI().toString()));
                    Globals.drawerOpened = true;
                }
            }
        });

        // Swaps the outlet and ceiling-light images together. It is not gated by the intro flag
        // and does not touch Globals.
        outlet_on.setOnMouseClicked(e -> {
            if(outletOn){
                outlet_on.setImage(new Image(new File("assets/transitionals/outlet_off.png").toURI().toString()));
                light_on.setImage(new Image(new File("assets/transitionals/light_off.png").toURI().toString()));
                outletOn = false;
            }else{
                outlet_on.setImage(new Image(new File("assets/transitionals/outlet_on.png").toURI().toString()));
                light_on.setImage(new Image(new File("assets/transitionals/light_on.png").toURI().toString()));
                outletOn = true;
            }
        });

        // the item name is read from the clicked node's id in its toString form
        inventoryDisplay.setOnMouseClicked(e -> {
            // For an image whose id is "ladder", toString gives "ImageView[id=ladder,
            // styleClass=image-view]". The text between the first '=' and the first ',' is then
            // "ladder". Clicks on the strip's own background have no '=' and are skipped.
            if(e.getTarget().toString().contains("=")){
                int start = e.getTarget().toString().indexOf("=");
                int end = e.getTarget().toString().indexOf(",");

                String itemName = e.getTarget().toString().substring(start+1, end);

                // useItem gets the pane, the exit door and the caption nodes, so it can change
                // them and set Globals flags such as ladderPlaced.
                inventory.useItem(this, itemName, exit_door, text, background);

                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);
            }
            // This check runs after every inventory click. If useItem placed the ladder, the
            // ladder stands against the door, the door moves to x 426 and shows open, and the
            // ladder leaves the inventory.
            if(Globals.ladderPlaced){
                ladder.setVisible(true);
                exit_door.setX(426);
                exit_door.setImage(new Image(new File("assets/transitionals/exit_door_open.png").toURI().toString()));

                inventory.removeItem("ladder");
                inventory.updateInventory(inventoryDisplay, inventoryItemDisplay);


                // This replaces the door handler from the constructor. The new one goes straight
                // to the outro without checking the animation flag or alarmCountDown.
                exit_door.setOnMouseClicked(f -> {
                    MediaPlayer player = new MediaPlayer(Songs.congratsSound);
                    player.play();

                    MainController.mainStage.setScene(new OutroScene());
                });
            }else{
                ladder.setVisible(false);
            }
        });

        // On build, a ladder still placed shows the same open-door layout. It can only still be
        // placed when alarmCountDown is zero, because a running count already turned it into
        // ladderOnGround above.
        if(Globals.ladderPlaced){
            ladder.setVisible(true);
            exit_door.setX(426);
            exit_door.setImage(new Image(new File("assets/transitionals/exit_door_open.png").toURI().toString()));
        }else{
            ladder.setVisible(false);
        }


    }//ending of constructor

    /**
     * Plays the three intro captions one after another. Its finish handler starts the game music
     * and lets the room's click handlers work.
     */
    public static void promptTextStartup(Text[] text, Rectangle[] background){
        text[0].setFill(Color.WHITE);
        text[0].setFont(Font.font("Arial Black", FontWeight.BOLD, 20));
        // The font is set before the width is read so the measured bounds match the drawn text.
        // Subtracting half the width centres the text on x = 300; a 200-pixel caption gets x 200.
        text[0].setX(300 - text[0].getLayoutBounds().getWidth() / 2);
        text[0].setY(325);

        text[1].setFill(Color.YELLOW);
        text[1].setFont(Font.font("Arial Black", FontWeight.BOLD, 20));
        text[1].setX(300 - text[1].getLayoutBounds().getWidth() / 2);
        text[1].setY(325);

        text[2].setFill(Color.YELLOW);
        text[2].setFont(Font.font("Arial Black", FontWeight.BOLD, 20));
        text[2].setX(300 - text[2].getLayoutBounds().getWidth() / 2);
        text[2].setY(325);

        // Each black box pads its caption by 10 pixels on both sides. It starts 20 pixels above
        // the text baseline and is 25 pixels tall.
        for(int i = 0; i < 3; i++){
            background[i].setX(text[i].getX() - 10);
            background[i].setY(text[i].getY() - 20);
            background[i].setWidth(text[i].getLayoutBounds().getWidth() + 20);
            background[i].setHeight(25);
            background[i].setFill(Color.BLACK);
        }


        FadeTransition fadeInText1 = new FadeTransition(Duration.millis(1000), text[0]);
        fadeInText1.setFromValue(0);
        fadeInText1.setToValue(1);

        // A fade from 1 to 1 changes nothing; it keeps the caption visible for 2 seconds between
        // fade-in and fade-out.
        FadeTransition fadeIdleText1 = new FadeTransition(Duration.millis(2000), text[0]);
        fadeIdleText1.setFromValue(1);
        fadeIdleText1.setToValue(1);

        FadeTransition fadeOutText1 = new FadeTransition(Duration.millis(1000), text[0]);
        fadeOutText1.setFromValue(1);
        fadeOutText1.setToValue(0);

        SequentialTransition sequentialText1 = new SequentialTransition(fadeInText1, fadeIdleText1, fadeOutText1);

        FadeTransition fadeInBG1 = new FadeTransition(Duration.millis(1000), background[0]);
        fadeInBG1.setFromValue(0);
        fadeInBG1.setToValue(1);

        FadeTransition fadeIdleBG1 = new FadeTransition(Duration.millis(2000), background[0]);
        fadeIdleBG1.setFromValue(1);
        fadeIdleBG1.setToValue(1);

        FadeTransition fadeOutBG1 = new FadeTransition(Duration.millis(1000), background[0]);
        fadeOutBG1.setFromValue(1);
        fadeOutBG1.setToValue(0);

        SequentialTransition sequentialBG1 = new SequentialTransition(fadeInBG1, fadeIdleBG1, fadeOutBG1);

        // The box and the text run the same 1 s + 2 s + 1 s steps side by side, so each caption
        // takes 4000 ms.
        ParallelTransition parallel1 = new ParallelTransition(sequentialBG1, sequentialText1);

        // second text
        FadeTransition fadeInText2 = new FadeTransition(Duration.millis(1000), text[1]);
        fadeInText2.setFromValue(0);
        fadeInText2.setToValue(1);

        FadeTransition fadeIdleText2 = new FadeTransition(Duration.millis(2000), text[1]);
        fadeIdleText2.setFromValue(1);
        fadeIdleText2.setToValue(1);

        FadeTransition fadeOutText2 = new FadeTransition(Duration.millis(1000), text[1]);
        fadeOutText2.setFromValue(1);
        fadeOutText2.setToValue(0);

        SequentialTransition sequentialText2 = new SequentialTransition(fadeInText2, fadeIdleText2, fadeOutText2);

        // second bg
        FadeTransition fadeInBG2 = new FadeTransition(Duration.millis(1000), background[1]);
        fadeInBG2.setFromValue(0);
        fadeInBG2.setToValue(1);

        FadeTransition fadeIdleBG2 = new FadeTransition(Duration.millis(2000), background[1]);
        fadeIdleBG2.setFromValue(1);
        fadeIdleBG2.setToValue(1);

        FadeTransition fadeOutBG2 = new FadeTransition(Duration.millis(1000), background[1]);
        fadeOutBG2.setFromValue(1);
        fadeOutBG2.setToValue(0);

        SequentialTransition sequentialBG2 = new SequentialTransition(fadeInBG2, fadeIdleBG2, fadeOutBG2);

        ParallelTransition parallel2 = new ParallelTransition(sequentialBG2, sequentialText2);

        // third text
        FadeTransition fadeInText3 = new FadeTransition(Duration.millis(1000), text[2]);
        fadeInText3.setFromValue(0);
        fadeInText3.setToValue(1);

        FadeTransition fadeIdleText3 = new FadeTransition(Duration.millis(2000), text[2]);
        fadeIdleText3.setFromValue(1);
        fadeIdleText3.setToValue(1);

        FadeTransition fadeOutText3 = new FadeTransition(Duration.millis(1000), text[2]);
        fadeOutText3.setFromValue(1);
        fadeOutText3.setToValue(0);

        SequentialTransition sequentialText3 = new SequentialTransition(fadeInText3, fadeIdleText3, fadeOutText3);

        // third bg
        FadeTransition fadeInBG3 = new FadeTransition(Duration.millis(1000), background[2]);
        fadeInBG3.setFromValue(0);
        fadeInBG3.setToValue(1);

        FadeTransition fadeIdleBG3 = new FadeTransition(Duration.millis(2000), background[2]);
        fadeIdleBG3.setFromValue(1);
        fadeIdleBG3.setToValue(1);

        FadeTransition fadeOutBG3 = new FadeTransition(Duration.millis(1000), background[2]);
        fadeOutBG3.setFromValue(1);
        fadeOutBG3.setToValue(0);

        SequentialTransition sequentialBG3 = new SequentialTransition(fadeInBG3, fadeIdleBG3, fadeOutBG3);

        ParallelTransition parallel3 = new ParallelTransition(sequentialBG3, sequentialText3);

        // The three 4000 ms caption groups play one after another, for 12000 ms in all.
        SequentialTransition masterTransition = new SequentialTransition(parallel1, parallel2, parallel3);
        masterTransition.play();

        masterTransition.setOnFinished(e ->{//starts game music
            MediaPlayer gameMusic = new MediaPlayer(Songs.gameMusic);
            gameMusic.setVolume(.5);
            gameMusic.play();

            // The music loops by seeking back to zero when it reaches the end; it plays at half
            // volume.
            gameMusic.setOnEndOfMedia(new Runnable() {
                @Override
                public void run() {
                    gameMusic.seek(Duration.ZERO);
                }
            });

            // Set only here, so room clicks stay disabled until the last caption has faded out.
            Globals.startAnimationFinished = true;
        });
    }
}
