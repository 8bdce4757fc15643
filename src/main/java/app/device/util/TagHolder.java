/*
 * Holds one constant string, tag, shared by other code.
 */
package app.device.util;

public class TagHolder {
    public static final String tag = "d";
}
