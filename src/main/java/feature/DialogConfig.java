package feature;

/**
 * The settings of a feed popup or red-packet notice dialog.
 */
public class DialogConfig {
}
