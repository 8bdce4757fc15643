/*
 * Keeps weak references to CompletionHandlers bound to an activity and, when i() is called, clears
 * each handler still reachable and then forgets them all. getOrCreate looks for an instance
 * already stored under the tag TaskOnStopCallback, and the constructor stores a new one under that
 * tag. The callbacks list is locked on itself for both adding and clearing.
 */
package tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StopCallbackFragment extends LifecycleCallback {
    public final List callbacks = new ArrayList();

    public StopCallbackFragment(if_.f_2 fragment) {
        super(fragment);
        this.b.M2("TaskOnStopCallback", this);
    }

    public static StopCallbackFragment getOrCreate(Activity activity) {
        if_.f_2 fragment = LifecycleCallback.b(activity);
        StopCallbackFragment callback = fragment.F0("TaskOnStopCallback", StopCallbackFragment.class);
        return callback == null ? new StopCallbackFragment(fragment) : callback;
    }

    @Override // com.google.android.gms.common.api.internal.LifecycleCallback
    public final void i() {
        synchronized (this.callbacks) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                // Through the weak references, handlers can be garbage-collected; entries already
                // collected come back null and are skipped.
                CompletionHandler handler = (CompletionHandler) ((WeakReference) it.next()).get();
                if (handler != null) {
                    handler.clear();
                }
            }
            // The list is emptied after clearing, so a later i() call reaches only handlers added
            // since then.
            this.callbacks.clear();
        }
    }

    public final void addCallback(CompletionHandler handler) {
        synchronized (this.callbacks) {
            this.callbacks.add(new WeakReference(handler));
        }
    }
}
