// Stands in for Google Play services' Task (obfuscated c_2: i addOnSuccessListener, n isComplete,
// k getResult), for the barcode scanner stand-in in scanner/: a task that is complete when made.
package com.google.android.gms.tasks;

import tasks.OnSuccessListener;

public class c_2<T> {
    private final T result;

    public c_2(T result) {
        this.result = result;
    }

    public c_2<T> i(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public boolean n() {
        return true;
    }

    public T k() {
        return result;
    }
}
