/*
 * Returns priority 3 for any AbsoluteSizeSpanType, ignoring the argument.
 */
package app.tordania;

public final class AbsoluteSizeSpan {
    public static int getPriority(AbsoluteSizeSpanType customStyleSpan)
{
        return 3;
    }
}
