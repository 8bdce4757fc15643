package app.comment.panel;

/** The default answers of a CommodityDetailPackage: size changes need no work, full screen is done at once. */
public final class PanelListenerDefaults {
    private PanelListenerDefaults() {
    }

    public static void onPanelSizeChanged(CommodityDetailPackage listener, int width, int height, int topHeight,
            float panelHeightPercent, int panelMinHeight) {
    }

    public static void onFullScreenChanged(CommodityDetailPackage listener, boolean isFullScreen, FullScreenCallback callback) {
        if (callback != null) {
            callback.onFullScreenChanged(isFullScreen);
        }
    }
}
