/*
 * Rewrites a web URL to point at a host configured in EnvConfig, choosing the host by page type.
 * The type is looked up in WebEntryUrls.URL_TYPE_MAP using the URL without its query string, or,
 * failing that, taken from a fixed set of known hosts. Only the first matching branch of a single
 * if-else chain rewrites the URL. replaceHost swaps only the host text and returns the result with
 * https changed to http; some branches then change it back to https.
 */
package app.util3;

import android.text.TextUtils;

import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls.WebType;
import com.velbeno.utility.SystemUtil;

import java.net.URL;

import env.AppEnvironment;
import service.ServiceLocator;
import urlcheck.UrlChecker;
import env.EnvConfig;

public class UrlRewriter {

    public static String rewriteUrl(String originalUrl) {
        if (originalUrl == null) {
            // A null URL is returned unchanged.
            return originalUrl;
        }

        // 去除query参数
        int queryIndex = originalUrl.indexOf('?');
        // Only the query is stripped for the lookup key; the full original URL, query included, is
        // what gets rewritten.
        String url = queryIndex != -1 ? originalUrl.substring(0, queryIndex) : originalUrl;

        WebType webType = WebEntryUrls.URL_TYPE_MAP.get(url);

        // 按 host 校正类型
        if (webType == null) {
            // If the URL cannot be parsed, webType stays null and the exception is only printed.
            try {
                String host = new URL(url).getHost();
                switch (host) {
                    case "www.shop.example":
                    case "app.store.example":
                        webType = WebType.KUAISHOU_MERCHANT;
                        break;
                    case "im.shop.example":
                    case "im.store.example":
                        webType = WebType.KUAISHOU_MERCHANT_IM;
                        break;
                    case "live.video.example":
                        webType = WebType.KUAISHOU_LIVE;
                        break;
                    default:
                        // do nothing
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 按类型替换为配置的 host
        if (webType == WebType.ESP_MOBILE && !TextUtils.isEmpty(EnvConfig.getEspMobileHost())) {
            originalUrl = replaceHost(originalUrl, EnvConfig.getEspMobileHost());
        } else if (webType == WebType.WEBAPP && !TextUtils.isEmpty(EnvConfig.getWebAppHost())) {
            originalUrl = replaceHost(originalUrl, EnvConfig.getWebAppHost());
        } else if (webType == WebType.KUAISHOU_WALLET && !TextUtils.isEmpty(EnvConfig.getWalletHost())) {
            originalUrl = replaceHost(originalUrl, EnvConfig.getWalletHost());
        } else if (webType == WebType.KUAISHOU_MERCHANT && !TextUtils.isEmpty(EnvConfig.getMerchantHost())) {
            // The merchant and live branches switch the URL back to https after replaceHost has
            // turned it into http.
            originalUrl = replaceHost(originalUrl, EnvConfig.getMerchantHost()).replace("http://", "https://");
        } else if (webType == WebType.KUAISHOU_LIVE && SystemUtil.isDebug() && AppEnvironment.get().isTestChannel() && !TextUtils.isEmpty(EnvConfig.getLiveHost())) {
            originalUrl = replaceHost(originalUrl, EnvConfig.getLiveHost()).replace("http://", "https://");
        } else if (webType == WebType.KUAISHOU_MERCHANT_IM && !TextUtils.isEmpty(EnvConfig.getMerchantImHost())) {
            originalUrl = replaceHost(originalUrl, EnvConfig.getMerchantImHost());
        } else if (!TextUtils.isEmpty(EnvConfig.getMainHost()) && ((UrlChecker)ServiceLocator.get(-1275906972)).isKwaiUrl(originalUrl)) {
            originalUrl = replaceHost(originalUrl, EnvConfig.getMainHost());
        } else if (webType == WebType.KUAISHOU || webType == WebType.KUAISHOU_APP) {
            originalUrl = originalUrl.replace("http://", "https://");
        }

        return originalUrl;
    }

    public static String replaceHost(String originalUrl, String newHost) {
        try {
            URL url = new URL(originalUrl);
            String host = url.getHost();
            if (!TextUtils.isEmpty(host)) {
                String userInfo = url.getUserInfo();
                int hostStart = originalUrl.indexOf("//") + 2 + (userInfo != null ? userInfo.length() + 1 : 0);
                // The host is replaced only if the text at that offset matches it; otherwise the
                // URL keeps its host.
                if (originalUrl.startsWith(host, hostStart)) {
                    originalUrl = originalUrl.substring(0, hostStart) + newHost + originalUrl.substring(hostStart + host.length());
                }
            }
            if (originalUrl.startsWith("https://")) {
                return originalUrl.replace("https://", "http://");
            } else {
                return originalUrl;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure, the URL is returned exactly as passed in, so an https URL stays
            // https.
            return originalUrl;
        }
    }
}
