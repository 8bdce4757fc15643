package com.velbeno.gifshow.widget.popup;

/**
 * How a popup takes touches outside it. EMPTY and STICKY: they reach the views behind and
 * the popup stays; NORMAL: a touch outside dismisses it. DEFAULT is the normal one.
 */
public final class KwaiDialogOption {
    public static final KwaiDialogOption EMPTY = new KwaiDialogOption(true, false);
    public static final KwaiDialogOption STICKY = new KwaiDialogOption(true, false);
    public static final KwaiDialogOption NORMAL = new KwaiDialogOption(false, true);
    public static final KwaiDialogOption DEFAULT = NORMAL;

    public final boolean touchPassThrough;
    public final boolean canceledOnTouchOutside;

    public KwaiDialogOption(boolean touchPassThrough, boolean canceledOnTouchOutside) {
        this.touchPassThrough = touchPassThrough;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
