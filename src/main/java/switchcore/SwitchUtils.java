/*
 * Null-safe emptiness checks for arrays and text: null and zero length both count as empty.
 */
package switchcore;

import android.text.TextUtils;

public final class SwitchUtils {
    private SwitchUtils() {
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyText(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
