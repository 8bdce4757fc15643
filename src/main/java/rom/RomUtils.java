package rom;

import android.os.Build;

/**
 * Tells vendor ROMs apart by the device maker.
 */
public class RomUtils {
    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
