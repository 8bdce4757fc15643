/*
 * URL guard that also keeps a cookie root host, recomputed on each reset from the guard's current
 * URL and switch info.
 */
package cookie;

import com.kwai.robust.PatchProxy;

import cookielog.CookieLogger;

import org.jetbrains.annotations.Nullable;

import webguard.UrlGuard;

/**
 * 管控时用来判断管控哪个域名，访问当前 url。
 */
public class WebCookieGuard extends UrlGuard {

    @Nullable
    public String rootHost;

    @Override
    public void reset() {
        if (PatchProxy.applyVoid(this, WebCookieGuard.class, "1")) {
            return;
        }

        // Replaces any earlier host; CookieManager2.getCookies reads this field.
        rootHost = CookieManager.INSTANCE.getRootHost(getUrl(), switchInfo);

        CookieLogger.INSTANCE.info("WebCookieGuard",
                "reset, mCookieRootHost: " + rootHost + ",  url:" + getUrl());
    }
}
