/*
 * Clamps a float into the finite range, mapping infinities to the nearest finite extreme and NaN
 * to zero.
 */
package app.util3;

public class FloatRangeUtils {

    public static float clampToFloatRange(float floatValue) {
        // NaN fails every comparison and falls through to the last branch; Float.POSITIVE_INFINITY
        // becomes Float.MAX_VALUE.
        if (floatValue >= -Float.MAX_VALUE && floatValue <= Float.MAX_VALUE) {
            return floatValue;
        } else if (floatValue < -Float.MAX_VALUE || floatValue == Float.NEGATIVE_INFINITY) {
            return -Float.MAX_VALUE;
        } else if (floatValue > Float.MAX_VALUE || floatValue == Float.POSITIVE_INFINITY) {
            return Float.MAX_VALUE;
        } else {
            // Return 0f for NaN.
            return 0f;
        }
    }

}
