package pagemanager;

/**
 * Switches what a web view's container shows.
 */
public interface PageActionManager {
    /** Shows the page itself (no loading or error page over it). */
    void showNormalPage();
}
