/*
 * Runs cleanup for a set of Cleanable listeners: onCleanup calls onCleanup on each listener, then
 * clears the set and sets the field to null, so a second cleanup finds null and does nothing. Each
 * step is skipped when its PatchProxy.applyVoid call returns true.
 */
package app.yoda.cache;

import com.kwai.robust.PatchProxy;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSetCleaner implements Cleanable {
    public volatile CopyOnWriteArraySet<Cleanable> listeners;

    @Override
    public void onCleanup() {
        if (!PatchProxy.applyVoid(this, ListenerSetCleaner.class, "1")) {
            notifyListeners();
            if (!PatchProxy.applyVoid(this, ListenerSetCleaner.class, "6")) {
                CopyOnWriteArraySet<Cleanable> copyOnWriteArraySet = this.listeners;
                if (copyOnWriteArraySet != null) {
                    copyOnWriteArraySet.clear();
                    this.listeners = null;
                }
            }
        }
    }

    public final void notifyListeners() {
        CopyOnWriteArraySet<Cleanable> copyOnWriteArraySet;
        if (!PatchProxy.applyVoid(this, ListenerSetCleaner.class, "5") && (copyOnWriteArraySet = this.listeners) != null) {
            // The set is copy-on-write, so this loop walks a snapshot and a listener added or
            // removed meanwhile does not break it.
            for (Cleanable listener : copyOnWriteArraySet) {
                listener.onCleanup();
            }
        }
    }
}
