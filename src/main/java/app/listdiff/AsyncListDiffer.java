/*
 * Holds the state shared by a differ and its AsyncDiffTask runs: the active list, a read-only view
 * of it, the generation a finished diff must match, a running flag and the component config. Two
 * static executors serve every instance: one posts runnables to the main looper, the other comes
 * from AsyncThreadFactory.
 */
package app.listdiff;

import android.os.Handler;
import android.os.Looper;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.robust.PatchProxy;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import list.component.ComponentConfig;

public class AsyncListDiffer<T> {
    public static final Executor mainThreadExecutor = new MainThreadExecutor();
    public static final ExecutorService backgroundExecutor = AsyncThreadFactory.newExecutor("KsRecyclerAdapter");
    @NonNull
    public List<T> readOnlyList;
    /**
     * Currently active list
     */
    public List<T> currentList;
    /**
     * Generation that a finished diff must match to be applied
     */
    public int runGeneration;
    /**
     * volatile, so a write on one thread is visible to readers on another; AsyncDiffTask clears it
     * on the main thread.
     */
    public volatile boolean running;
    public ComponentConfig config;

    public AsyncListDiffer(ComponentConfig arg) {
        if (PatchProxy.applyVoidOneRefs(arg, this, AsyncListDiffer.class, "1")) {
            return;
        }
        // Starts as the empty list, so readOnlyList is non-null before the first diff is applied.
        this.readOnlyList = Collections.emptyList();
        this.config = arg;
    }

    public static class MainThreadExecutor implements Executor {
        public Handler handler;

        public MainThreadExecutor() {
            if (PatchProxy.applyVoid(this, MainThreadExecutor.class, "1")) {
                return;
            }
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(@NonNull Runnable runnable) {
            if (PatchProxy.applyVoidOneRefs(runnable, this, MainThreadExecutor.class, "2")) {
                return;
            }
            this.handler.post(runnable);
        }
    }
}
