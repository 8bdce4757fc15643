package app.spantext;

import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * Stand-in for React Native's TextInlineImageSpan (react-android is not served): an image inside RN text, with its drawable and size, told when
 * its text view is attached, detached or temporarily detached.
 */
public abstract class TextInlineImageSpan extends ReplacementSpan {
    /** The drawable, once made. */
    public abstract Drawable getDrawable();

    public abstract int getHeight();

    public abstract int getWidth();

    /** The text view is attached to its window. */
    public abstract void onAttachedToWindow();

    /** The text view is detached from its window. */
    public abstract void onDetachedFromWindow();

    /** The text view's temporary detach has ended. */
    public abstract void onFinishTemporaryDetach();

    /** The text view is temporarily detached. */
    public abstract void onStartTemporaryDetach();

    /** The text view that shows the span. */
    public abstract void setTextView(TextView textView);
}
