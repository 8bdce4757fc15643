// Stands in for the IM SDK's app info (not served by any registry): the app-wide share of IM
// events that are kept (all of them unless the SDK's config sets another ratio), the client and
// sync settings the config gives (none: no push delay, no least time between session syncs), and
// the one pending session sync retry.
package config;

import android.content.Context;

import configproto.ImConfig;

import io.reactivex.disposables.Disposable;

public class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    /** The session list sync retry that waits for the least interval, if any. */
    public static volatile Disposable sessionSyncDisposable;

    private volatile float sampleRatio = 1.0f;

    /** The client settings from the IM config; null until one is given. */
    public volatile ImConfig.ClientConfig clientConfig;

    private volatile ImConfig.SyncConfig syncConfig = new ImConfig.SyncConfig();

    public static AppInfo getInstance(Context context) {
        return INSTANCE;
    }

    public static AppInfo getInstance(String subBiz) {
        return INSTANCE;
    }

    public float getSampleRatio() {
        return sampleRatio;
    }

    public ImConfig.SyncConfig getSyncConfig() {
        return syncConfig;
    }
}
