package app.spantext;

import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * Stand-in for React Native's TextInlineImageSpan (react-android is not served; this obfuscated
 * name is the one the code imports): an image inside RN text, with its drawable and size, told when
 * its text view is attached, detached or temporarily detached.
 */
public abstract class z_2 extends ReplacementSpan {
    /** The drawable, once made. */
    public abstract Drawable a();

    public abstract int b();

    public abstract int c();

    /** The text view is attached to its window. */
    public abstract void d();

    /** The text view is detached from its window. */
    public abstract void e();

    /** The text view's temporary detach has ended. */
    public abstract void f();

    /** The text view is temporarily detached. */
    public abstract void g();

    /** The text view that shows the span. */
    public abstract void i(TextView textView);
}
