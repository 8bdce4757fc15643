/*
 * Rx consumer that snapshots business storage before a clean. It records the app size and free
 * disk in MiB and whether the clean is full or partial. It also records each business's size and,
 * where the business has a QoS level, its pre-download size.
 */
package app.cache.report;

import com.kwai.framework.cache.CacheCleanService;
import com.kwai.framework.cache.DiskClearRecorder;
import com.velbeno.utility.SystemUtil;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import service.ServiceLocator;

public final class CacheStatsConsumer implements Consumer {
    public final DiskClearRecorder cacheInfo;

    @Override
    public final void accept(Object value) {
        DiskClearRecorder recorder = this.cacheInfo;
        Long size = (Long) value;
        Objects.requireNonNull(recorder);
        recorder.bizAppSizeBeforeClear = size >> 20;
        recorder.bizAvailableSizeBeforeClear = SystemUtil.getAvailableDiskSize() >> 20;
        // cleanAll is set before the loop because every size lookup below reads it.
        recorder.cleanAll = !((CacheCleanService) ServiceLocator.get(1596841652)).isPartialClean();
        for (DiskClearRecorder.Biz biz : DiskClearRecorder.BIZ_LIST) {
            recorder.bizSizeBeforeClear.put(biz.name(), biz.getSizeBytes(recorder.cleanAll));
            // A business reporting -1 gets no pre-download entry; ResultReportConsumer checks
            // containsKey on this map to decide what to report after the clean.
            if (biz.getQosLevel(recorder.cleanAll) != -1) {
                recorder.bizPreDownloadSizeBeforeClear.put(biz.name(), biz.getPreDownloadSizeBytes(recorder.cleanAll));
            }
        }
    }

    public CacheStatsConsumer(DiskClearRecorder cacheInfo) {
        this.cacheInfo = cacheInfo;
    }
}
