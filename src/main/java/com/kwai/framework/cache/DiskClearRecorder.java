package com.kwai.framework.cache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records the storage cleaner's runs over the app's cache owners: app and free disk sizes (MiB)
 * and each owner's sizes before and after a clear.
 */
public class DiskClearRecorder {
    /** The cache owners the cleaner reports on, in the order they registered. */
    public static final List<Biz> BIZ_LIST = new CopyOnWriteArrayList<>();

    public long appSizeBeforeClear;
    public long availableSizeBeforeClear;
    public long appSizeAfterClear;
    public long availableSizeAfterClear;
    public long bizAppSizeBeforeClear;
    public long bizAvailableSizeBeforeClear;
    public long bizAppSizeAfterClear;
    public long bizAvailableSizeAfterClear;
    public boolean cleanAll;
    public final Map<String, Long> bizSizeBeforeClear = new HashMap<>();
    public final Map<String, Long> bizPreDownloadSizeBeforeClear = new HashMap<>();

    /** One clear's result: its cost, the app and free disk sizes, and per-owner sizes before and after. */
    public JSONObject buildClearResult(long clearCostMs, long appSizeBefore, long appSizeAfter,
            long availableSizeBefore, long availableSizeAfter, JSONObject bizSizeBefore, JSONObject bizSizeAfter)
            throws JSONException {
        JSONObject result = new JSONObject();
        result.put("clear_cost_ms", clearCostMs);
        result.put("clean_all", cleanAll);
        result.put("app_size_before_clear", appSizeBefore);
        result.put("app_size_after_clear", appSizeAfter);
        result.put("available_disk_size_before_clear", availableSizeBefore);
        result.put("available_disk_size_after_clear", availableSizeAfter);
        result.put("biz_size_before_clear", bizSizeBefore);
        result.put("biz_size_after_clear", bizSizeAfter);
        return result;
    }

    /** One owner ("biz") of cached files that the storage cleaner reports on. */
    public interface Biz {
        String name();

        long getSizeBytes(boolean cleanAll);

        /** The pre-download QoS level of the owner's files, -1 when it pre-downloads nothing. */
        int getQosLevel(boolean cleanAll);

        long getPreDownloadSizeBytes(boolean cleanAll);

        /** What is left of the owner's cache now. */
        long getRemainSizeBytes();
    }
}
