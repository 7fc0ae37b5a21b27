/**
 * Requires the JavaFX controls, FXML and media modules and exposes the application package.
 */
module com.example.happyroom {
    requires javafx.controls;
    requires javafx.fxml;
    requires javafx.media;


    opens com.example.happyroom to javafx.fxml;
    exports com.example.happyroom;
}
