package localfeed;

/**
 * Photo types of the local feed items. This app has none of those feed classes, so there is no
 * provider to give PhotoTypes.
 */
public final class LocalPhotoTypes {
    private LocalPhotoTypes() {
    }

    public static void registerPhotoTypeProvider() {
    }
}
