package com.velbeno.gifshow.util.resource;

import android.text.TextUtils;

import io.reactivex.Observable;
import resource.DownloadableResource;

/** Tells whether a resource can be fetched before its download starts. */
public final class ResourceDownloader {

    private ResourceDownloader() {
    }

    /** Emits true once when the resource has an address to fetch it from, else false. */
    public static Observable<Boolean> download(DownloadableResource resource) {
        return Observable.fromCallable(() -> !TextUtils.isEmpty(resource.getDownloadUrl()));
    }
}
