/*
 * Fixed answers for per-business storage queries that ignore their arguments. Path lists come back
 * null, the QoS level is -1, sizes are 0 and shouldClean is true, while the notify and clean calls
 * do nothing.
 */
package app.cache.report;

import com.kwai.framework.cache.DiskClearRecorder;

import java.util.List;

public final class StorageCleanUtils {

    /**
     * The deprecated path getters return null, so iterating their result throws.
     */
    @Deprecated
    public static List getWhitePaths(DiskClearRecorder.Biz storage, boolean isCleanAll) { return null;}

    @Deprecated
    public static List getCorePaths(DiskClearRecorder.Biz storage, boolean isCleanAll) { return null;}

    @Deprecated
    public static List getCleanablePaths(DiskClearRecorder.Biz storage, boolean isCleanAll) { return null; }

    @Deprecated
    public static void notifyCleanStart(DiskClearRecorder.Biz storage, boolean isCleanAll) { }

    @Deprecated
    public static List getFiles(DiskClearRecorder.Biz storage, boolean isCleanAll) { return null; }

    public static int getQosLevel(DiskClearRecorder.Biz storage, boolean isCleanAll ) { return -1;}

    public static void cleanFiles(DiskClearRecorder.Biz storage, boolean isCleanAll) { }

    public static long getCleanableSizeBytes(DiskClearRecorder.Biz storage, boolean isCleanAll) { return 0;}

    public static long getSizeBytes(DiskClearRecorder.Biz storage, boolean isCleanAll) { return 0;};

    public static boolean shouldClean(DiskClearRecorder.Biz storage, boolean isCleanAll, boolean shouldClearAll) { return true;};

}
