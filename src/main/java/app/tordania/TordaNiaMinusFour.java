/*
 * Returns priority -4 for any SpanEntry, ignoring the argument.
 */
package app.tordania;

public final class TordaNiaMinusFour {
    public static int getPriority(SpanEntry type){
        return -4;
    }
}
