package app.spantext;

import android.text.style.BackgroundColorSpan;

/** Stand-in for React Native's text background colour span (react-android is not served). */
public class TextBackgroundColorSpan extends BackgroundColorSpan {
    public TextBackgroundColorSpan(int color) {
        super(color);
    }
}
