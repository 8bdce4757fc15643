package template;

/**
 * Photo types of the template feed items. This app has none of those feed classes, so there is no
 * provider to give PhotoTypes.
 */
public final class TemplatePhotoTypes {
    private TemplatePhotoTypes() {
    }

    public static void registerPhotoTypeProvider() {
    }
}
