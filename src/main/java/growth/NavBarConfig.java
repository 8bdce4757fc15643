package growth;

/**
 * The navigation bar check of the post bridge: the least space the bar takes at the bottom, in
 * pixels, when the platform dimen gives a smaller one.
 */
public final class NavBarConfig {
    public static final int DEFAULT_HEIGHT = 126;

    private NavBarConfig() {
    }
}
