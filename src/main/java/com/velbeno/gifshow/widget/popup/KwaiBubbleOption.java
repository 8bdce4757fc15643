package com.velbeno.gifshow.widget.popup;

/**
 * How a bubble looks: DEFAULT is the app's dark bubble with light text.
 */
public final class KwaiBubbleOption {
    public static final KwaiBubbleOption DEFAULT = new KwaiBubbleOption(0xE6222222, 0xFFFFFFFF);

    public final int backgroundColor;
    public final int textColor;

    public KwaiBubbleOption(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
