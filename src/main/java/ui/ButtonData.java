package ui;

/** Share-panel setting handed from the builder to the configuration. */
public class ButtonData {
}
