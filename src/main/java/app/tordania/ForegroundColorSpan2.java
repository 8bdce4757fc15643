/*
 * Returns priority 2 for any ForegroundColorSpanType, ignoring the argument.
 */
package app.tordania;

public final class ForegroundColorSpan2 {
    public static int getPriority(ForegroundColorSpanType customStyleSpan)
{
        return 2;
    }
}
