package com.kwai.framework.cache.initmodule;

import android.util.Log;

import app.cache.report.AppSizeConsumer;
import app.cache.report.LowDiskReportConsumer;

import com.kwai.framework.cache.AppStorageManager;
import com.kwai.framework.cache.CacheHost;
import com.kwai.framework.cache.CacheManager;
import com.kwai.framework.cache.DiskClearRecorder;
import com.velbeno.utility.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import storagemodel.DiskCheckConfig;

/**
 * The low-disk check: when the free disk size falls under the configured threshold (the cached
 * setting "diskCheckConfig"), each biz's cache is cleared for low storage, and the sizes before and
 * after are reported.
 */
public final class CheckDiskModule {
    private static final String TAG = "CheckDiskModule";

    /** The settings of the last check; null until one has run. */
    public static volatile DiskCheckConfig diskCheckConfig;

    private CheckDiskModule() {
    }

    /** Runs the check; answers whether the disk was low and a clear ran. */
    public static boolean checkDisk(boolean isUserActive) {
        diskCheckConfig = ((CacheHost) service.ServiceLocator.get(1596841652)).get("diskCheckConfig", DiskCheckConfig.class);
        if (diskCheckConfig == null || SystemUtil.getAvailableDiskSize() >> 20 >= diskCheckConfig.lowDiskThresholdMb) {
            return false;
        }
        long startMs = System.currentTimeMillis();
        DiskClearRecorder recorder = new DiskClearRecorder();
        Map<String, Long> beforeSizes = new HashMap<>();
        Map<String, Long> clearDurations = new HashMap<>();
        try {
            new AppSizeConsumer(recorder).accept(AppStorageManager.getAppSize());
            for (DiskClearRecorder.Biz biz : DiskClearRecorder.BIZ_LIST) {
                beforeSizes.put(biz.name(), biz.getRemainSizeBytes());
                long bizStartMs = System.currentTimeMillis();
                if (biz instanceof CacheManager.CacheHandler) {
                    ((CacheManager.CacheHandler) biz).clean(true, false);
                }
                clearDurations.put(biz.name(), System.currentTimeMillis() - bizStartMs);
            }
            new LowDiskReportConsumer(recorder, beforeSizes, clearDurations, isUserActive, true, startMs)
                    .accept(AppStorageManager.getAppSize());
        } catch (Exception e) {
            Log.e(TAG, "low disk clear", e);
        }
        return true;
    }
}
