package com.velbeno.gifshow.widget.popup;

/**
 * How a popup takes touches outside it. d (empty) and e (sticky): they reach the views behind and
 * the popup stays; f (normal): a touch outside dismisses it. DEFAULT is the normal one.
 */
public final class KwaiDialogOption {
    public static final KwaiDialogOption d = new KwaiDialogOption(true, false);
    public static final KwaiDialogOption e = new KwaiDialogOption(true, false);
    public static final KwaiDialogOption f = new KwaiDialogOption(false, true);
    public static final KwaiDialogOption DEFAULT = f;

    public final boolean touchPassThrough;
    public final boolean canceledOnTouchOutside;

    public KwaiDialogOption(boolean touchPassThrough, boolean canceledOnTouchOutside) {
        this.touchPassThrough = touchPassThrough;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
