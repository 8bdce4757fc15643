/*
 * Stores a value and notifies two observer lists, with dispatch calling onChanged on each observer
 * in list order. The value-taking constructor stores the value, marks the instance active and
 * dispatches to both lists. Each method first hands itself to PatchProxy, and a true reply ends
 * the method at once, skipping every later step, including creation of the lists.
 */
package app.livedata2;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.base.Objects;

/**
 * observers 每次赋值都会收到通知，pendingObservers 仅在值发生变化时收到通知
 */
public class ObservableValue<T> {
    public volatile T value;
    public volatile boolean active;
    public ArrayList<Observer<T>> observers;
    public ArrayList<Observer<T>> pendingObservers;

    public final void dispatch(List<Observer<T>> list, T data) {
        if (PatchProxy.applyVoidTwoRefs(list, data, this, ObservableValue.class, "7")) {
            return;
        }
        Iterator<Observer<T>> observerIterator = list.iterator();
        while (observerIterator.hasNext()) {
            observerIterator.next().onChanged(data);
        }
    }

    public ObservableValue() {
        if (PatchProxy.applyVoid(this, ObservableValue.class, "1")) {
            return;
        }
        this.observers = new ArrayList<>();
        this.pendingObservers = new ArrayList<>();
        this.active = false;
    }

    public ObservableValue(final T value) {
        if (PatchProxy.applyVoidOneRefs(value, this, ObservableValue.class, "2")) {
            return;
        }
        this.observers = new ArrayList<>();
        this.pendingObservers = new ArrayList<>();
        this.active = false;
        if (PatchProxy.applyVoidOneRefs(value, this, ObservableValue.class, "5")) {
            return;
        }
        this.active = true;
        // Keeps the previous value for the equality check below; in this constructor the field has
        // not been assigned yet, so it is still null and any non-null argument counts as a change.
        final T data = this.value;
        this.value = value;
        if (PatchProxy.applyVoidTwoRefs(data, value, this, ObservableValue.class, "6")) {
            return;
        }
        // Both lists were just created empty, so for new ObservableValue<>(5) this dispatch
        // reaches no observer.
        this.dispatch(this.observers, value);
        // pendingObservers are skipped when the list is empty or when Objects.equal(data, value) is true.
        if (!this.pendingObservers.isEmpty() && !Objects.equal(data, value)) {
            this.dispatch(this.pendingObservers, value);
        }
    }

}
