package com.velbeno.gifshow.util.resource;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/** Checks a resource set: emits true when it still has to be downloaded. */
public final class ResourceLoader {

    private ResourceLoader() {
    }

    public static Observable<Boolean> load(Category category) {
        return Observable.fromCallable(() -> !ResourceManager.isReady(category)).subscribeOn(Schedulers.io());
    }
}
