package app.button;

/**
 * One configured button of a bottom bar or feed item.
 */
public class ButtonData {
}
