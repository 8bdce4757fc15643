/*
 * Rx consumer that completes a business clean report. It stores the app size and free disk after
 * clearing and pairs them with the snapshot CacheStatsConsumer took before. It then reports each
 * business's size and pre-download size, before and after, as one event under logTag. It must get
 * the same recorder CacheStatsConsumer filled, since it reads bizSizeBeforeClear,
 * bizPreDownloadSizeBeforeClear and cleanAll from it.
 */
package app.cache.report;

import com.kwai.framework.cache.DiskClearRecorder;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;

import app.feed.log.AnalyticsReporter;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultReportConsumer implements Consumer {
    public final DiskClearRecorder cacheInfo;
    public final long startTimeMs;
    public final String logTag;

    @Override
    public final void accept(Object value) throws JSONException {
        DiskClearRecorder recorder = this.cacheInfo;
        Long size = (Long) value;
        Objects.requireNonNull(recorder);
        // Shifting right by 20 turns bytes into whole MiB.
        recorder.bizAppSizeAfterClear = size >> 20;
        recorder.bizAvailableSizeAfterClear = SystemUtil.getAvailableDiskSize() >> 20;
        JSONObject sizeBefore = new JSONObject();
        JSONObject preDownloadBefore = new JSONObject();
        for (DiskClearRecorder.Biz biz : DiskClearRecorder.BIZ_LIST) {
            String name = biz.name();
            // A business missing from the snapshot maps to null, which org.json treats as removal,
            // so its key is absent from sizeBefore.
            sizeBefore.put(name, recorder.bizSizeBeforeClear.get(name));
            if (recorder.bizPreDownloadSizeBeforeClear.containsKey(name)) {
                preDownloadBefore.put(name, recorder.bizPreDownloadSizeBeforeClear.get(name));
            }
        }
        JSONObject preDownloadAfter = new JSONObject();
        JSONObject sizeAfter = new JSONObject();
        for (DiskClearRecorder.Biz biz : DiskClearRecorder.BIZ_LIST) {
            String name = biz.name();
            // After sizes are read live, using the full or partial mode fixed in the snapshot, so
            // before and after cover the same data.
            sizeAfter.put(name, biz.getSizeBytes(recorder.cleanAll));
            // Pre-download after sizes are collected only for businesses with a before entry, so
            // both pre-download objects hold the same names.
            if (recorder.bizPreDownloadSizeBeforeClear.containsKey(name)) {
                preDownloadAfter.put(name, biz.getPreDownloadSizeBytes(recorder.cleanAll));
            }
        }
        // buildClearResult takes the size maps; the pre-download maps are added to its result
        // afterwards.
        JSONObject result = recorder.buildClearResult(this.startTimeMs, recorder.bizAppSizeBeforeClear,
                recorder.bizAppSizeAfterClear, recorder.bizAvailableSizeBeforeClear,
                recorder.bizAvailableSizeAfterClear, sizeBefore, sizeAfter);
        result.put("biz_predownload_size_before_clear", preDownloadBefore);
        result.put("biz_predownload_size_after_clear", preDownloadAfter);
        // logTag names both the reported event and the log line, so one consumer class serves
        // different report types.
        AnalyticsReporter.reportEvent(this.logTag, result.toString(), 19);
        Log.i(this.logTag, result.toString());
    }

    public ResultReportConsumer(DiskClearRecorder cacheInfo, long startTimeMs, String logTag) {
        this.cacheInfo = cacheInfo;
        this.startTimeMs = startTimeMs;
        this.logTag = logTag;
    }
}
