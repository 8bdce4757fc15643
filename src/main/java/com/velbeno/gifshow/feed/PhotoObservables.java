package com.velbeno.gifshow.feed;

import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.Observable;

/** A photo as a stream for the player's sources. */
public final class PhotoObservables {
    private PhotoObservables() {
    }

    /** Emits the photo and completes; mode names the caller's kind of source (2: the player). */
    public static Observable<QPhoto> create(QPhoto photo, int mode) {
        return Observable.just(photo);
    }
}
