package comment.style;

import theme.ThemeFlags;

/** The look the comment list is drawn in: on a dark background, or in the immersive (compact) mode. */
public final class CommentStyle {
    private CommentStyle() {
    }

    public static boolean isDarkBackground() {
        return ThemeFlags.isNightMode();
    }

    public static boolean isImmersiveMode() {
        return ThemeFlags.isCompact();
    }
}
