/*
 * Rx consumer run after a low-disk clean. It stores the app size and free disk after clearing,
 * then reports one LOW_DISK_BIZ_DISK_USAGE event per business. Each event carries the business's
 * before and remaining sizes, its clear duration, the shared app and disk figures and, if
 * configured, a size limit. When reportSummary is set, it also reports a LOW_DISK_BKG_CLEAR_RESULT
 * event built from all before and remaining sizes. The recorder's before-clear app and disk fields
 * are read here, so they must already be filled, for example by AppSizeConsumer.
 */
package app.cache.report;

import com.kwai.framework.cache.DiskClearRecorder;
import com.kwai.framework.cache.initmodule.CheckDiskModule;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;

import app.feed.log.AnalyticsReporter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import storagemodel.DiskCheckConfig;

public final class LowDiskReportConsumer implements Consumer {
    public final DiskClearRecorder cacheInfo;
    /**
     * Keyed by business name; a name missing here makes org.json drop the before-size field from
     * that business's event.
     */
    public final Map beforeSizes;
    /**
     * Keyed by business name like beforeSizes; a missing name leaves the duration field out of the
     * event.
     */
    public final Map clearDurations;
    public final boolean isUserActive;
    public final boolean reportSummary;
    /**
     * Clock reading in ms from System.currentTimeMillis, subtracted from the current time to give
     * the summary's cost.
     */
    public final long startTimeMs;

    @Override
    public final void accept(Object value) throws JSONException {
        DiskClearRecorder recorder = this.cacheInfo;
        Long size = (Long) value;
        Objects.requireNonNull(recorder);
        // Shifting right by 20 turns bytes into whole MiB.
        recorder.appSizeAfterClear = size >> 20;
        recorder.availableSizeAfterClear = SystemUtil.getAvailableDiskSize() >> 20;
        HashMap remainSizes = new HashMap<>();
        for (DiskClearRecorder.Biz biz : DiskClearRecorder.BIZ_LIST) {
            long remainSize = biz.getRemainSizeBytes();
            // The remaining size is stored before the try block, so the summary still has it when
            // this business's event fails to build.
            remainSizes.put(biz.name(), remainSize);
            try {
                JSONObject object = new JSONObject();
                object.put("biz_name", biz.name());
                object.put("low_disk_mode_before_size", this.beforeSizes.get(biz.name()));
                object.put("low_disk_mode_remain_size", remainSize);
                object.put("app_size_before_clear", recorder.appSizeBeforeClear);
                object.put("app_size_after_clear", recorder.appSizeAfterClear);
                object.put("available_disk_size_before_clear", recorder.availableSizeBeforeClear);
                object.put("available_disk_size_after_clear", recorder.availableSizeAfterClear);
                object.put("clear_duraion_in_ms", this.clearDurations.get(biz.name()));
                object.put("is_user_active_clean_disk", this.isUserActive);
                DiskCheckConfig config = CheckDiskModule.diskCheckConfig;
                // The limit field is added only when a config exists, its module limits map is
                // non-null and it has an entry for this business.
                if (config != null) {
                    Map<String, Long> moduleLimits = config.moduleLimits;
                    if (moduleLimits != null && moduleLimits.containsKey(biz.name())) {
                        object.put("biz_limit_size", CheckDiskModule.diskCheckConfig.moduleLimits.get(biz.name()));
                    }
                }
                // The event and the log line carry the same JSON text.
                AnalyticsReporter.reportEvent("LOW_DISK_BIZ_DISK_USAGE", object.toString(), 19);
                Log.i("LOW_DISK_BIZ_DISK_USAGE", object.toString());
            } catch (JSONException e) {
                // a biz whose report can't be built is skipped
            }
        }
        // Unlike the loop, the summary has no catch, so a JSONException here propagates out of
        // accept.
        if (this.reportSummary) {
            JSONObject beforeObject = new JSONObject();
            // Every entry of beforeSizes is copied as it is, not only the names in BIZ_LIST.
            for (Map.Entry entry : (Set<Map.Entry>) this.beforeSizes.entrySet()) {
                beforeObject.put((String) entry.getKey(), entry.getValue());
            }
            JSONObject remainObject = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) remainSizes.entrySet()) {
                remainObject.put((String) entry.getKey(), entry.getValue());
            }
            // The first argument is the elapsed time: a start of 1000 ms and a current time of
            // 4500 ms give 3500.
            JSONObject result = recorder.buildClearResult(System.currentTimeMillis() - this.startTimeMs,
                    recorder.appSizeBeforeClear, recorder.appSizeAfterClear, recorder.availableSizeBeforeClear,
                    recorder.availableSizeAfterClear, beforeObject, remainObject);
            AnalyticsReporter.reportEvent("LOW_DISK_BKG_CLEAR_RESULT", result.toString(), 19);
            Log.i("LOW_DISK_BKG_CLEAR_COST", result.toString());
        }
    }

    public LowDiskReportConsumer(DiskClearRecorder cacheInfo, Map beforeSizes, Map clearDurations,
            boolean isUserActive, boolean reportSummary, long startTimeMs) {
        this.cacheInfo = cacheInfo;
        this.beforeSizes = beforeSizes;
        this.clearDurations = clearDurations;
        this.isUserActive = isUserActive;
        this.reportSummary = reportSummary;
        this.startTimeMs = startTimeMs;
    }
}
