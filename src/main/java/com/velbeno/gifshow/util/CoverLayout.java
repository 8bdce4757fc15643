package com.velbeno.gifshow.util;

import app.util3.ResUtil;

/**
 * Layout of the mini-program share cover (ShareCoverUtils), in pixels: a 5:4 card with a line of
 * text above the image area, which starts at top. In the image area, two stacked 70.5 dp squares
 * with a gap between them fill the height.
 */
public final class CoverLayout {
    public static final int width = ResUtil.dpToPx(250f);
    public static final int height = ResUtil.dpToPx(200f);
    public static final int gap = ResUtil.dpToPx(3f);
    public static final int top = height - 2 * ResUtil.dpToPx(70.5f) - gap;
    public static final int textSize = ResUtil.dpToPx(14f);
    /** Where the bottom of the text line ends. */
    public static final int textBottom = top - ResUtil.dpToPx(12f);
    /** The play icon drawn over the image area's centre. */
    public static final int logoSize = ResUtil.dpToPx(48f);

    private CoverLayout() {
    }
}
