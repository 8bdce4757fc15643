package com.kwai.performance.stability.crash.monitor.util;

import java.io.File;

/** Helpers of the crash monitor's dump directories. */
public final class CrashMonitorUtils {
    private CrashMonitorUtils() {
    }

    /** A dump directory is named "<time>_<log uuid>"; the uuid is what follows the last '_'. */
    public static String parseLogUuid(String dumpDirName) {
        int index = dumpDirName.lastIndexOf('_');
        return index < 0 ? dumpDirName : dumpDirName.substring(index + 1);
    }

    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }
}
