package app.spantext;

import android.text.Spannable;

/**
 * Stand-in for React Native's text update (react-android is not served): the spanned text of a
 * text view with its paddings, alignment and line breaking, as its view manager applies them.
 */
public class ReactTextViewUpdate {
    public final Spannable text;
    public final int jsEventCounter;
    public final boolean containsImages;
    public final float paddingLeft;
    public final float paddingTop;
    public final float paddingRight;
    public final float paddingBottom;
    public final int textAlign;
    public final int textBreakStrategy;
    public final int justificationMode;

    public ReactTextViewUpdate(Spannable text, int jsEventCounter, boolean containsImages, float paddingLeft, float paddingTop,
            float paddingRight, float paddingBottom, int textAlign, int textBreakStrategy, int justificationMode) {
        this.text = text;
        this.jsEventCounter = jsEventCounter;
        this.containsImages = containsImages;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.textAlign = textAlign;
        this.textBreakStrategy = textBreakStrategy;
        this.justificationMode = justificationMode;
    }
}
