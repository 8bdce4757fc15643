package homeactionbar;

/**
 * The home action bar's part of the homepage skin config, as the server sends it.
 */
public class HomeActionBarSkinConfig {
}
