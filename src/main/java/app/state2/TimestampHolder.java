/*
 * Process-wide mutable timestamp that holds -1 until some code assigns it.
 */
package app.state2;

public class TimestampHolder {
    public static long timestamp = -1;
}
