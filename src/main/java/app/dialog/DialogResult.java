package app.dialog;

/**
 * The dialog a feed action presenter opens.
 */
public class DialogResult {
}
