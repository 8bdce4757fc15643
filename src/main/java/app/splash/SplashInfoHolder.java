/*
 * Bundles one splash result: the source Uri, whether it came from cache, a source tag, a feed, the
 * SplashInfo annotated as non-null, and a SplashInfo2 config.
 */
package app.splash;

import android.net.Uri;

import app.splash2.SplashInfo2;

import com.kuaishou.android.model.ads.SplashInfo;
import com.kwai.framework.model.feed.BaseFeed;

public class SplashInfoHolder {
    public Uri uri;
    public boolean fromCache;
    public String source;
    public BaseFeed feed;
    @androidx.annotation.NonNull
    public SplashInfo splashInfo;
    public SplashInfo2 config;
}
