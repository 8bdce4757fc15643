/*
 * Keeps the completion listeners of one task in a list guarded by a private lock, and passes the
 * task to each of them, in the order they were added, whenever notifyListeners runs. The list is
 * created on the first add, so until then remove and notify do nothing.
 */
package app.task;

import com.kwai.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

public final class ListenerRegistry<TResult> {

    public List<OnCompleteListener<TResult>> listenerList;

    public Object lock;

    public ListenerRegistry() {
        if (PatchProxy.applyVoid(this, ListenerRegistry.class, "1")) {
            return;
        }
        this.lock = new Object();
    }

    public void addListener(OnCompleteListener<TResult> onCompleteListener) {
        if (PatchProxy.applyVoidOneRefs(onCompleteListener, this, ListenerRegistry.class, "2")) {
            return;
        }

        synchronized (this.lock) {
            if (this.listenerList == null) {
                this.listenerList = new LinkedList<>();
            }
            this.listenerList.add(onCompleteListener);
        }
    }

    public void removeListener(OnCompleteListener<TResult> onCompleteListener) {
        if (PatchProxy.applyVoidOneRefs(onCompleteListener, this, ListenerRegistry.class, "4")) {
            return;
        }

        synchronized (this.lock) {
            if (this.listenerList != null) {
                // Removal matches by equals and drops only the first match, so a listener added
                // twice needs two removals. ExecutorListener compares its wrapped listener, so a
                // fresh wrapper can remove an earlier one.
                this.listenerList.remove(onCompleteListener);
            }
        }
    }

    public void notifyListeners(Task2<TResult> task) {
        if (PatchProxy.applyVoidOneRefs(task, this, ListenerRegistry.class, "5")) {
            return;
        }

        synchronized (this.lock) {
            if (this.listenerList == null) {
                return;
            }

            // Listeners are called while the lock is held, so onComplete must not add to or remove
            // from this registry on the same thread. ExecutorListener only queues work here, which
            // keeps the lock held briefly.
            for (OnCompleteListener<TResult> onCompleteListener : this.listenerList) {
                onCompleteListener.onComplete(task);
            }
        }
    }
}
