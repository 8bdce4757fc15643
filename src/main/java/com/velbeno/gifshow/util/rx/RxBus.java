package com.velbeno.gifshow.util.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** App-wide event bus over an Rx subject. */
public final class RxBus {
    public static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    /** A bus of its own; INSTANCE is the app-wide one. */
    public RxBus() {
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return mBus.ofType(type);
    }

    /** The events of the type, delivered on the main thread (MAIN) or where they are posted. */
    public <T> Observable<T> toObservable(Class<T> type, ThreadMode mode) {
        Observable<T> events = toObservable(type);
        return mode == ThreadMode.MAIN ? events.observeOn(AndroidSchedulers.mainThread()) : events;
    }

    public enum ThreadMode {
        POSTING,
        MAIN
    }
}
