package com.velbeno.utility;

import android.os.Build;

/**
 * Which CPU instruction set the app runs with.
 */
public final class AbiUtil {
    private AbiUtil() {
    }

    /**
     * True when the preferred ABI is 64-bit ARM.
     */
    public static boolean isArm64() {
        return Build.SUPPORTED_ABIS.length > 0 && "arm64-v8a".equals(Build.SUPPORTED_ABIS[0]);
    }
}
