/*
 * A Runnable that deletes the File given at construction through FileUtil.delete, so the deletion
 * can be handed to an executor.
 */
package app.webbridge;

import com.kwai.robust.PatchProxy;

import java.io.File;

import netutil.FileUtil;

public final class FileDeleteTask implements Runnable {
    public final File target;

    public FileDeleteTask(File target) {
        this.target = target;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, FileDeleteTask.class, "1")) return;
        FileUtil.delete(this.target);
    }
}
