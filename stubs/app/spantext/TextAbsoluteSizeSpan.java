package app.spantext;

import android.text.style.AbsoluteSizeSpan;

/** Stand-in for React Native's font size span (react-android is not served): the size in pixels. */
public class TextAbsoluteSizeSpan extends AbsoluteSizeSpan {
    public TextAbsoluteSizeSpan(int size) {
        super(size);
    }
}
