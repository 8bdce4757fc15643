/*
 * Turns a url into a one-item stream of the file the loader downloads for it.
 */
package com.velbeno.gifshow.util.cdnresource;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** Fetches the loading resource at a url through the loader. */
public final class LoadingResourceFetcher implements Function<String, ObservableSource<File>> {

    public final CdnResourceLoader loader;

    public LoadingResourceFetcher(CdnResourceLoader loader) {
        this.loader = loader;
    }

    @Override
    public ObservableSource<File> apply(String url) throws Exception {
        // The fetch runs at once, on the calling thread, before just wraps its file; a failed
        // fetch throws out of apply.
        return Observable.just(loader.fetch("LOADING_RESOURCE", url));
    }
}
