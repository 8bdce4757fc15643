package dialog;

/**
 * How a live room's dialog is shown.
 */
public class DialogDisplayConfig {
}
