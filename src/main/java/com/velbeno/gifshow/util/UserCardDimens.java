package com.velbeno.gifshow.util;

import app.util3.ResUtil;

/** Sizes of the user card that UserCardBitmaps draws, in pixels. */
public final class UserCardDimens {
    public static final int CARD_WIDTH = ResUtil.dpToPx(300f);
    public static final int CARD_HEIGHT = ResUtil.dpToPx(172f);
    public static final int AVATAR_SIZE = ResUtil.dpToPx(60f);
    /** The avatar's ring is this much wider than the avatar. */
    public static final int AVATAR_BORDER = ResUtil.dpToPx(4f);

    private UserCardDimens() {
    }
}
