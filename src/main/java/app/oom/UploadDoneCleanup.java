/*
 * Deletes an uploaded heap dump and its compressed copy when run, serving as the end-of-stream
 * action of the upload chain built in HprofUploadHelper.
 */
package app.oom;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Action;

import java.io.File;

import app.monitor.Logger2;

public final class UploadDoneCleanup implements Action {
    public final File hprofFile;
    public final File zipFile;

    @Override // functions.EmptyAction
    public final void run() {
        if (PatchProxy.applyVoid(this, UploadDoneCleanup.class, "1")) {
            return;
        }
        // Delete results are ignored, so a file that cannot be removed stays without any error.
        hprofFile.delete();
        zipFile.delete();
        Logger2.info("OOMHprofHelper", "upload done, delete files");
    }

    public UploadDoneCleanup(File hprofFile, File zipFile) {
        this.hprofFile = hprofFile;
        this.zipFile = zipFile;
    }
}
