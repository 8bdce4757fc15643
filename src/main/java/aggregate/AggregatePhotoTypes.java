package aggregate;

/**
 * Photo types of the aggregate feed items. This app has none of those feed classes, so there is no
 * provider to give PhotoTypes.
 */
public final class AggregatePhotoTypes {
    private AggregatePhotoTypes() {
    }

    public static void registerPhotoTypeProvider() {
    }
}
