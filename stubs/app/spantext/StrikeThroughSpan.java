package app.spantext;

import android.text.style.StrikethroughSpan;

/** Stand-in for React Native's strike-through span (react-android is not served). */
public class StrikeThroughSpan extends StrikethroughSpan {
}
