/*
 * Test base that starts the game on the JavaFX thread for each test and plays it only through
 * synthetic mouse events. Each test first gets fresh Globals state and a new stage from
 * MainController. Tests then swap scenes with go and find nodes by image file or text. Clicks are
 * delivered to the node that pick finds under a scene point. Every read or change of the scene
 * graph goes through fx, so test threads never touch nodes directly; waitUntil polls fx for
 * results that only appear after a delay.
 */
package com.example.happyroom;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventTarget;
import javafx.event.EventType;
import javafx.geometry.Bounds;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Starts the game as MainController does and plays it through mouse events, picked at a point as JavaFX picks them. */
abstract class GameTestBase {

    @BeforeAll
    static void startToolkit() {
        try {
            // Platform.startup throws IllegalStateException once the toolkit is running, so only
            // the first test class in the JVM actually starts it.
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // started by an earlier test class
        }
        // Without this, hiding the last stage in startGame would let JavaFX exit, and later tests
        // could no longer run anything on the FX thread.
        Platform.setImplicitExit(false);
    }

    @BeforeEach
    void startGame() throws Exception {
        // Clears every public static boolean and int of Globals by reflection, so flags set by one
        // test never leak into the next.
        for (Field f : Globals.class.getFields()) {
            if (f.getType() == boolean.class) f.setBoolean(null, false);
            if (f.getType() == int.class) f.setInt(null, 0);
        }
        // These three are set after the reset loop because it has just zeroed crack and
        // alarmCountDown; the bar has eight slots, indexed 0 to 7 in the tests.
        Globals.inventory = new boolean[8];
        Globals.crack = 1;
        Globals.alarmCountDown = 2;
        fx(() -> {
            // The previous test's stage is hidden before a new controller takes over mainStage, so
            // only one game window is shown at a time.
            if (MainController.mainStage != null) MainController.mainStage.hide();
            new MainController().start(new Stage());
            return null;
        });
    }

    /** Runs the call on the JavaFX thread and waits for its result. */
    static <T> T fx(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        // On the FX thread the task runs at once: queueing it with runLater and then blocking in
        // get would wait on the very thread that has to run it.
        if (Platform.isFxApplicationThread()) task.run();
        else Platform.runLater(task);
        try {
            // A timeout, an interrupt or an exception thrown by the call all surface as an
            // AssertionError that fails the test.
            return task.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked on the FX thread, every 50 ms, and at least once before the
        // deadline is compared.
        while (!fx(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + millis + " ms");
            Thread.sleep(50);
        }
    }

    static void go(Supplier<Scene> scene) {
        fx(() -> {
            // The supplier runs inside fx, so the new scene and its room are built on the FX
            // thread.
            MainController.mainStage.setScene(scene.get());
            return null;
        });
    }

    static Parent room() {
        return MainController.mainStage.getScene().getRoot();
    }

    /**
     * Depth-first, each parent before its children and children in list order, which is why images
     * and texts come back in the order the room adds them.
     */
    static List<Node> nodes(Node n, List<Node> all) {
        all.add(n);
        if (n instanceof Parent p) p.getChildrenUnmodifiable().forEach(c -> nodes(c, all));
        return all;
    }

    /** The image views of the room showing the named file, in the order the room adds them. */
    static List<ImageView> images(String file) {
        return fx(() -> {
            List<ImageView> found = new ArrayList<>();
            for (Node n : nodes(room(), new ArrayList<>())) {
                // Matching on the URL suffix after a slash lets callers pass a path such as
                // items/key.png; views with no image are skipped.
                if (n instanceof ImageView v && v.getImage() != null && v.getImage().getUrl().endsWith("/" + file)) found.add(v);
            }
            return found;
        });
    }

    static ImageView image(String file) {
        List<ImageView> found = images(file);
        // The first match is used; a missing image fails with the current room's class name to
        // show where the test was.
        if (found.isEmpty()) throw new AssertionError("no image " + file + " in " + room().getClass().getSimpleName());
        return found.get(0);
    }

    static boolean visible(String file) {
        return fx(() -> image(file).isVisible());
    }

    static Text text(String content) {
        // Matches the whole caption exactly and gives null when no text node shows it.
        return fx(() -> (Text) nodes(room(), new ArrayList<>()).stream()
                .filter(n -> n instanceof Text t && t.getText().equals(content)).findFirst().orElse(null));
    }

    static boolean shows(String caption) {
        return text(caption) != null;
    }

    /** The node that JavaFX picks at a scene point: the last visible child whose shape holds the point. */
    static Node pick(Node n, double x, double y) {
        // A hidden or mouse-transparent node hides its whole subtree from the pick.
        if (!n.isVisible() || n.isMouseTransparent()) return null;
        if (n instanceof Parent p) {
            List<Node> children = p.getChildrenUnmodifiable();
            // Children are tried last to first because later children are drawn on top; a Parent
            // is never returned itself, only a leaf below it.
            for (int i = children.size() - 1; i >= 0; i--) {
                Node hit = pick(children.get(i), x, y);
                if (hit != null) return hit;
            }
            return null;
        }
        // The scene point is converted into the leaf's local coordinates, so translated or scaled
        // nodes are hit by their real shape.
        return n.contains(n.sceneToLocal(x, y)) ? n : null;
    }

    static void mouse(EventType<MouseEvent> type, double x, double y) {
        fx(() -> {
            Scene scene = MainController.mainStage.getScene();
            Node hit = pick(scene.getRoot(), x, y);
            // A point over no leaf goes to the scene itself, as a click on empty space would.
            EventTarget target = hit != null ? hit : scene;
            // Scene and screen coordinates are the same here; the event is a single primary-button
            // event with no modifiers, and its last flag marks it still since press.
            Event.fireEvent(target, new MouseEvent(type, x, y, x, y, MouseButton.PRIMARY, 1,
                    false, false, false, false, false, false, false, false, false, true, null));
            return null;
        });
    }

    static void clickAt(double x, double y) {
        mouse(MouseEvent.MOUSE_CLICKED, x, y);
    }

    static void click(Node node) {
        // The click lands on whatever pick finds at the node's centre, which can be a node drawn
        // over it.
        Bounds b = fx(() -> node.localToScene(node.getBoundsInLocal()));
        clickAt(b.getCenterX(), b.getCenterY());
    }

    static void click(String file) {
        click(image(file));
    }

    /** Takes an item from the bar, carries it to the point and lets it go there. */
    static void use(String item, double x, double y) {
        // The item is clicked up from the bar and moved so it follows the pointer; the final click
        // at the point lets it go there.
        ImageView view = image("items/" + item);
        Point2D home = at(view);
        click(view);
        mouse(MouseEvent.MOUSE_MOVED, x, y);
        if (at(view).equals(home)) { // after a use in the same room the bar takes a second click
            click(view);
            mouse(MouseEvent.MOUSE_MOVED, x, y);
        }
        clickAt(x, y);
    }

    static Point2D at(Node node) {
        return fx(() -> {
            Bounds b = node.localToScene(node.getBoundsInLocal());
            // Top-left corner in scene coordinates, used to tell whether an item sits in the bar
            // or follows the mouse.
            return new Point2D(b.getMinX(), b.getMinY());
        });
    }
}
