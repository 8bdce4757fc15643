/*
 * Walks a three-step cleanup of web offline storage and queues each step on TaskExecutor. Step 0
 * deletes the webOfflineZip folder and every top-level files-directory entry that holds a
 * _manifest_.json. Step 1 flushes or deletes the offline package cache. Step 2 deletes the
 * loadingCache folder. The int state records the next step.
 */
package app.webbridge;

import com.kwai.robust.PatchProxy;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.yoda.storage.YodaStorageManager;
import azeroth.Azeroth;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import worker.TaskExecutor;

public final class OfflineCacheMigrator {

    public static final Companion Companion = new Companion(null);
    public final YodaStorageManager store;
    /**
     * Ranges from 0 to 3; a value of 3 or more is clamped to 3 and means no step is left. Each
     * step advances state as soon as its task is queued, not when the task finishes.
     */
    public int state;

    public OfflineCacheMigrator(@NotNull YodaStorageManager store) {
        Intrinsics.checkParameterIsNotNull(store, "store");
        this.store = store;
        this.state = 0;
    }

    public static final class Companion {
        public Companion() {
        }

        @SuppressWarnings("all")
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    // Runs the cleanup step for the current state, then recurses until state 3 is reached.
    public final void advanceState() {
        if (PatchProxy.applyVoid(this, OfflineCacheMigrator.class, "2")) {
            return;
        }
        int currentState = this.state;
        if (currentState >= 3) {
            this.state = 3;
            return;
        }
        if (currentState != 0) {
            if (currentState != 1) {
                if (currentState == 2 && !PatchProxy.applyVoid(this, OfflineCacheMigrator.class, "5")) {
                    TaskExecutor.execute(LoadingCacheCleaner.instance);
                    this.state = 3;
                }
            } else if (!PatchProxy.applyVoid(this, OfflineCacheMigrator.class, "4")) {
                TaskExecutor.execute(OfflineCacheFlushTask.instance);
                this.state = 2;
            }
        } else if (!PatchProxy.applyVoid(this, OfflineCacheMigrator.class, "3")) {
            File rootDir = Azeroth.INSTANCE.getContext().getFilesDir();
            TaskExecutor.execute(new WebOfflineZipCleaner(rootDir));
            // listFiles returns null when the directory cannot be listed; in that case only the
            // zip cleanup is queued for this step.
            File[] listFiles = Azeroth.INSTANCE.getContext().getFilesDir().listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (new File(file, "_manifest_.json").exists()) {
                        TaskExecutor.execute(new FileDeleteTask(file));
                    }
                }
            }
            this.state = 1;
        }
        // Recursion repeats the branch choice on the new state. For example, starting at 0, the
        // calls go 0 to 1 to 2 to 3, and the fourth call returns at the clamp.
        advanceState();
    }
}
