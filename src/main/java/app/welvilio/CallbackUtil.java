/*
 * noOp accepts an ActionCallback and ignores it without invoking it.
 */
package app.welvilio;

public final class CallbackUtil {

    public static void noOp(ActionCallback actionCallback) {
    }
}
