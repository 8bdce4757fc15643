package app.share4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fixed fallbacks of ShareTarget's optional members, whatever the target: false, an empty
 * string, or null.
 */
public final class ShareTargetDefaults {

    public static boolean isPlatformEnabled(ShareTarget target) {
        return false;
    }

    public static boolean isPreferred(ShareTarget target) {
        return false;
    }

    @NotNull
    public static String getPlatformSubText(ShareTarget target) {
        return "";
    }

    @Nullable
    public static String getPackageName(ShareTarget target) {
        return null;
    }

    @NotNull
    public static String getText(ShareTarget target) {
        return "";
    }

    public static boolean isEnabled(ShareTarget target) {
        return true;
    }

    /** A target is supported where it is available. */
    public static boolean isSupported(ShareTarget target) {
        return target.isAvailable();
    }

    @NotNull
    public static String getDisplayName(ShareTarget target) {
        return "";
    }
}
