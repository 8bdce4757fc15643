package app.share4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fixed fallbacks that ignore their target: never hidden, false, an empty string, or null.
 */
public final class ShareTargetDefaults {

    public static boolean isHidden(ShareTarget target) {
        return false;
    }

    public static boolean isDefaultFalse(ShareTarget target) {
        return false;
    }

    @NotNull
    public static String getEmptyString(ShareTarget target) {
        return "";
    }

    @Nullable
    public static String getNullString(ShareTarget target) {
        return null;
    }

    @NotNull
    public static String getDefaultText(ShareTarget target) {
        return "";
    }
}
