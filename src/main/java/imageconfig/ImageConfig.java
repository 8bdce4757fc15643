package imageconfig;

/**
 * Settings of the image library: the largest bitmap memory cache, in bytes, that a custom limit
 * may set (0: none set, the size follows the device).
 */
public final class ImageConfig {

    public static int maxMemoryCacheSize;

    private ImageConfig() {
    }

    public static int getMaxMemoryCacheSize() {
        return maxMemoryCacheSize;
    }
}
