package com.kwai.framework.plugin.usecase;

import android.content.Context;
import android.net.Uri;

import app.plugin2.PluginConfigWaiter;
import applog.AppLinkLog;
import io.reactivex.Single;

/**
 * In a sub-process, waits until the main process's PluginConfigProvider answers, so that plugin
 * work there starts on the main process's config.
 */
public class PluginConfigReadyInterceptor {
    public final Context context;

    public PluginConfigReadyInterceptor(Context context) {
        this.context = context;
    }

    public Single<Object> waitMainProcessInit() {
        Uri uri = Uri.parse("content://" + context.getPackageName() + PluginConfigProvider.AUTHORITY_SUFFIX);
        return Single.create(new PluginConfigWaiter(this, uri));
    }

    public void reportError(Throwable e) {
        AppLinkLog.e("plugin config not ready", e);
    }

    /** The main process's provider did not answer CONFIG_READY_TYPE. */
    public static class GetTypeFailedException extends Exception {
        public GetTypeFailedException(String message) {
            super(message);
        }
    }
}
