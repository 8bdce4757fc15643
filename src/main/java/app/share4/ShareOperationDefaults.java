package app.share4;

/** The values of ShareOperation's optional members for an operation that does not set them. */
public final class ShareOperationDefaults {
    private ShareOperationDefaults() {
    }

    public static boolean isNew(ShareOperation operation) {
        return false;
    }

    public static boolean isEnabled(ShareOperation operation) {
        return true;
    }

    public static boolean isDefaultOption(ShareOperation operation) {
        return false;
    }

    public static String getContent(ShareOperation operation) {
        return "";
    }

    public static String getText(ShareOperation operation) {
        return "";
    }

    public static String getSubText(ShareOperation operation) {
        return "";
    }
}
