/*
 * Notifies a tree's listeners of an update. dispatch calls onUpdate on each registered listener in
 * list order, then on the optional parent listener. The dispatching flag is true for the duration.
 */
package calrario.tree;

import com.kwai.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListenerDispatcher {

    @Nullable
    public TreeListener parentListener;
    public boolean dispatching;

    @NotNull
    public List<TreeListener> listeners;

    public ListenerDispatcher() {
        if (PatchProxy.applyVoid(this, ListenerDispatcher.class, "1")) {
            return;
        }
        // CopyOnWriteArrayList lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException; the running loop keeps iterating its snapshot.
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public final void dispatch() {
        if (PatchProxy.applyVoid(this, ListenerDispatcher.class, "6")) {
            return;
        }
        this.dispatching = true;
        Iterator<TreeListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onUpdate();
        }
        TreeListener treeListener = this.parentListener;
        if (treeListener != null) {
            treeListener.onUpdate();
        }
        this.dispatching = false;
    }
}
