package app.shareaction;

/** How a share panel's click actions behave. */
public interface ShareActionCheck {
    /** Whether the panel decides itself which entries hide it on click. */
    boolean isAutoHideCustomized();
}
