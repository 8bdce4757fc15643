/*
 * Rx consumer that takes the app's size in bytes and stores it, with the device's free disk space,
 * in a DiskClearRecorder as the before-clear figures.
 */
package app.cache.report;

import com.kwai.framework.cache.DiskClearRecorder;
import com.velbeno.utility.SystemUtil;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class AppSizeConsumer implements Consumer {
    public final DiskClearRecorder cacheInfo;

    @Override
    public final void accept(Object value) {
        DiskClearRecorder recorder = this.cacheInfo;
        Long size = (Long) value;
        Objects.requireNonNull(recorder);
        // Shifting right by 20 gives whole MiB, truncated: 5,500,000 bytes gives 5.
        recorder.appSizeBeforeClear = size >> 20;
        recorder.availableSizeBeforeClear = SystemUtil.getAvailableDiskSize() >> 20;
    }

    public AppSizeConsumer(DiskClearRecorder cacheInfo) {
        this.cacheInfo = cacheInfo;
    }
}
