package bottomactionbar;

/**
 * The bottom action bar's part of the homepage skin config, as the server sends it.
 */
public class BottomActionBarSkinConfig {
}
