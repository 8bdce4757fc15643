/*
 * Returns priority 4 for any BackgroundColorSpanType, ignoring the argument.
 */
package app.tordania;

public final class BackgroundColorSpan {
    public static int getPriority(BackgroundColorSpanType customStyleSpan) {
        return 4;
    }
}
