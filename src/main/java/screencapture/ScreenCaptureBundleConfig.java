package screencapture;

/**
 * How to capture one bundle's pages: the largest height (px), the view depth and the JPEG
 * quality.
 */
public class ScreenCaptureBundleConfig {
    public int maxHeight;
    public int viewDepth;
    public int quality;
}
