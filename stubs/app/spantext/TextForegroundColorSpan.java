package app.spantext;

import android.text.style.ForegroundColorSpan;

/** Stand-in for React Native's text colour span (react-android is not served). */
public class TextForegroundColorSpan extends ForegroundColorSpan {
    public TextForegroundColorSpan(int color) {
        super(color);
    }
}
