package app.spantext;

import android.text.style.UnderlineSpan;

/** Stand-in for React Native's underline span (react-android is not served). */
public class UnderLineSpan extends UnderlineSpan {
}
