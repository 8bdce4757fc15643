/*
 * A BaseObservable that is also Releasable and exposes, as public fields, a store of observers and
 * a Disposer.
 */
package observable.data;

import androidx.lifecycle.Observer;

import observation.BaseObservable;
import observation.ObservableData;
import raltavan.Releasable;

import scope.Disposer;

import store.KeyValueStore;

public class ObservableViewModel extends BaseObservable implements Releasable {

    /**
     * Keyed by each observed ObservableData, with the Observer attached to it as the value.
     */
    public KeyValueStore<ObservableData<?>, Observer> observers;
    public Disposer disposer;

    @Override
    public void release() {
    }
}
