/*
 * Builds the open-platform OAuth addresses: openHostUrl turns the "opensdk" host entry into a
 * scheme-plus-host string, and authInfoUrl and grantUrl append fixed API paths to it, each letting
 * a Robust patch answer first.
 */
package app.login5;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import hostconfig.HostInfo;

import hosts.HostRegistry;

import logging.AccountLogger;

public class AccountUrls {
    public static String authInfoUrl() {
        Object apply = PatchProxy.apply((Object) null, AccountUrls.class, "1");
        // PatchProxyResult.class is the sentinel for an unpatched call; any other value, even
        // null, is returned as the URL.
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return openHostUrl() + "/oauth2/app/api/v2/auth_info";
    }

    public static String grantUrl() {
        Object apply = PatchProxy.apply((Object) null, AccountUrls.class, "2");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return openHostUrl() + "/oauth2/app/api/v2/grant";
    }

    public static String openHostUrl() {
        Object apply = PatchProxy.apply((Object) null, AccountUrls.class, "7");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        HostInfo host = HostRegistry.getInstance().getHost("opensdk");
        if (host != null) {
            return (host.mIsHttps ? "https://" : "http://") + host.mHost;
        }
        // No configured host: fall back to the default open-platform address
        AccountLogger.warn("AccountUrls", "getHost: host获取失败，使用兜底: " + "https://open.platform.example");
        return "https://open.platform.example";
    }
}
