package app.comment.panel;

/** Told when a panel's switch to or from full screen has ended. */
public interface FullScreenCallback {
    void onFullScreenChanged(boolean isFullScreen);
}
