/*
 * Pixel sizes computed once from fixed dp values when the class loads, plus a screen scale
 * relative to a 414 dp design width.
 */
package loader2;

import app.util3.ResUtil;

public class LayoutSizes {
    public static final int designWidth = ResUtil.dpToPx(414f);

    public static final int itemHeight = ResUtil.dpToPx(40f);
    public static final int rowHeight = ResUtil.dpToPx(44f);
    public static final int buttonHeight = ResUtil.dpToPx(48f);

    public static final int padding = ResUtil.dpToPx(16f);

    public static final int iconSize = ResUtil.dpToPx(36f);
    public static final int smallIconSize = ResUtil.dpToPx(32f);
    public static final int mediumIconSize = ResUtil.dpToPx(32f);

    // 相对 414dp 参考宽度的缩放比例，maxScale 不超过 1
    public static float scale = (float) ResUtil.getScreenShortSide() / designWidth;
    /**
     * Caps the scale at 1. For example, at a density of 2 designWidth is 828 px: a 720 px short
     * side gives about 0.87 for both fields, while 1080 px gives a scale of about 1.30 but a
     * maxScale of 1.
     */
    public static float maxScale = (scale > 1f) ? 1f : scale;
}
