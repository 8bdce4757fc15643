package com.kwai.plugin.dva.util;

import android.content.Context;
import android.os.Process;

/**
 * Which instruction set the app's process runs with.
 */
public final class CpuAbiUtils {

    private CpuAbiUtils() {
    }

    public static boolean is64Bit(Context context) {
        return Process.is64Bit();
    }
}
