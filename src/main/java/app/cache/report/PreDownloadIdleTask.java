/*
 * Shared runnable that activates Hodor pre-download QoS classes 0 and 1, then records in
 * StoragePrefs that the last idle pre-download finished and sets the stored idle start time to -1.
 */
package app.cache.report;

import android.content.SharedPreferences;

import com.kwai.robust.PatchProxy;
import com.kwai.video.hodor.HodorConfig;
import com.velbeno.utility.KLogger;

import preference.EditorCommitter;

public final class PreDownloadIdleTask implements Runnable {
    /**
     * Created once in the static initializer; every caller shares this one instance.
     */
    public static final PreDownloadIdleTask INSTANCE;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PreDownloadIdleTask.class, "1")) {
            return;
        }
        KLogger.d("[AppStorageManager]", "active pre download");
        // Both QoS classes are activated before the preferences are written, so the finished flag
        // is set only after activation.
        HodorConfig.activeQosClass(0);
        HodorConfig.activeQosClass(1);
        SharedPreferences prefs = StoragePrefs.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("LastPreDownloadIdleFinished", true);
        EditorCommitter.apply(editor);
        // Each key gets its own editor and its own apply call, rather than both being written in
        // one batch.
        SharedPreferences.Editor idleTimeEditor = prefs.edit();
        idleTimeEditor.putLong("PreDownloadStartIdleTime", -1L);
        EditorCommitter.apply(idleTimeEditor);
    }

    static {
        PreDownloadIdleTask preDownloadIdleTask = new PreDownloadIdleTask();
        INSTANCE = preDownloadIdleTask;
    }
}
