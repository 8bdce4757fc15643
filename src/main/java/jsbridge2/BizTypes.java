/*
 * Returns the fixed business type "growth" for any JsBridge and ignores the argument.
 */
package jsbridge2;

public final class BizTypes {

    public static String bizType(JsBridge jsBridge) {
        return "growth";
    }
}
