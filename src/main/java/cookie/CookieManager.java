package cookie;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import azeroth.Azeroth;
import config.ConfigReader;
import zenlator.ZenlaTorInfo;

/**
 * The web pages' cookies, kept in the web core's cookie jar by domain: the root domain of a page,
 * the cookies under it, and setting, removing and clearing them. The secure-host black and white
 * lists follow their remote config keys.
 */
public final class CookieManager {
    public static final CookieManager INSTANCE = new CookieManager();

    public static List blackList = Collections.emptyList();
    public static List whiteList = Collections.emptyList();

    private CookieManager() {
        ConfigReader reader = Azeroth.INSTANCE.getConfigReader();
        if (reader != null) {
            for (String key : new String[] {"yoda_cookie_secure_host_black_list", "yoda_cookie_secure_host_white_list"}) {
                ConfigReader.DefaultImpls.addListener(reader, null, key, new StringListToken().getType(),
                        Collections.emptyList(), new YodaWhiteListListener(Collections.emptyList()), 1, null);
            }
        }
    }

    /**
     * The root domain of the page: the last two labels of its host, or of the host it was moved
     * to. Null when the url has no host.
     */
    public String getRootHost(String url, ZenlaTorInfo switchInfo) {
        String host = switchInfo != null && !TextUtils.isEmpty(switchInfo.getRealLoadHost())
                ? switchInfo.getRealLoadHost()
                : url == null ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        int last = host.lastIndexOf('.');
        int secondLast = last <= 0 ? -1 : host.lastIndexOf('.', last - 1);
        return secondLast < 0 ? host : host.substring(secondLast + 1);
    }

    /** The cookies that the web core holds for the root domain, by name. */
    public CookieBundle getCookieBundle(String rootHost, boolean httpOnly) {
        Map<String, String> cookies = new LinkedHashMap<>();
        String header = webCookies().getCookie("https://" + rootHost);
        if (header != null) {
            for (String pair : header.split(";")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    cookies.put(pair.substring(0, equals).trim(), pair.substring(equals + 1).trim());
                }
            }
        }
        Map<String, String> empty = new LinkedHashMap<>();
        return httpOnly ? new CookieBundle(empty, cookies) : new CookieBundle(cookies, empty);
    }

    /** Sets each "name=value[; attributes]" cookie on the domain. */
    public void setCookies(String domain, List cookies) {
        android.webkit.CookieManager manager = webCookies();
        for (Object cookie : cookies) {
            manager.setCookie(domain, String.valueOf(cookie));
        }
        manager.flush();
    }

    /** Expires every cookie that the web core holds for each of the domains. */
    public void removeCookies(Collection domains) {
        android.webkit.CookieManager manager = webCookies();
        for (Object domain : domains) {
            for (String name : getCookieBundle(String.valueOf(domain), false).commonCookies.keySet()) {
                manager.setCookie(String.valueOf(domain), name + "=; Max-Age=0");
            }
        }
        manager.flush();
    }

    /** Removes the domains' cookies, and the copies kept in memory beside the web core. */
    public void clearCookies(Collection domains) {
        removeCookies(domains);
        for (Object domain : domains) {
            PageLoadRecord.instance.getCookieStore().getCookieCache().remove(String.valueOf(domain));
        }
    }

    private static android.webkit.CookieManager webCookies() {
        return android.webkit.CookieManager.getInstance();
    }
}
