/*
 * Returns priority 8 for any CustomStyleSpanType, ignoring the argument.
 */
package app.tordania;

public final class CustomStyleSpan{
    public static int getPriority(CustomStyleSpanType customStyleSpan) {
        return 8;
    }
}
