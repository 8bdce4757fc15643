package app.comment.panel;

/**
 * Hears a comment panel open and close, change size and go full screen. PanelListenerDefaults
 * holds the default answers.
 */
public interface CommodityDetailPackage {
    void onOpenStateChanged(boolean opened);

    void onPanelSizeChanged(int width, int height, int topHeight, float panelHeightPercent, int panelMinHeight);

    void onFullScreenChanged(boolean isFullScreen, FullScreenCallback listener);
}
