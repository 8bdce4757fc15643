/*
 * Gate used by the SILENT_IF_DOWNLOADED policy. True from isDownloadedAsync lets the chain
 * continue with a completed Completable. False throws the manager's "no download" exception, which
 * flatMapCompletable delivers as the chain's error before any silent install starts.
 */
package com.velbeno.gifshow.util;

import app.util3.Plugin;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

public final class SilentDownloadCheck<T extends Plugin, R> implements Function<Boolean, CompletableSource> {
    public final AsyncPluginManager<T> manager;

    @Override
    public CompletableSource apply(Boolean it) {
        if (!it.booleanValue()) {
            throw manager.createLoadException("no download", null);
        }
        return Completable.complete();
    }

    public SilentDownloadCheck(AsyncPluginManager loadDelegate) {
        this.manager = loadDelegate;
    }
}
