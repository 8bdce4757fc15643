/*
 * Holds a 16-element byte array in a public static field; code that can reach it can change its
 * contents.
 */
package app.util3;

public class RawBytes {
    public static final byte[] data = {
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
    };
}
