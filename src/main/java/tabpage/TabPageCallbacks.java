package tabpage;

/** A screen of tab pages: its swipe-back (immersive) mode, set by the pages. */
public interface TabPageCallbacks {
    void setImmersiveMode(boolean isImmersive);

    boolean isSwipeEnabled();
}
