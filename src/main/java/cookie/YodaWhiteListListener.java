/*
 * Config listener that replaces CookieManager's static black or white host list when the matching
 * key changes. A null value falls back to the list given to the constructor, and any other key is
 * only logged.
 */
package cookie;

import config.ConfigListener;

import com.kwai.robust.PatchProxy;

import cookielog.CookieLogger;

import java.util.List;

import util.StringUtils;

/**
 * 配置更新之后，重新存储cookie安全配置项
 */
public final class YodaWhiteListListener implements ConfigListener {
    public final List hostList;

    public YodaWhiteListListener(List hostList) {
        this.hostList = hostList;
    }

    @Override
    public void onConfigChanged(String key, Object newValue) {
        // The cast runs before the hook, so a newValue that is neither null nor a List throws
        // ClassCastException here.
        List value = (List) newValue;
        if (PatchProxy.applyVoidTwoRefs(key, value, this, YodaWhiteListListener.class, "1")) {
            return;
        }

        CookieLogger.INSTANCE.info("YodaCookie", "idc white list onChanged, key:" + key + ", value:" + value);

        if (StringUtils.isEqual(key, "yoda_cookie_secure_host_black_list")) {
            CookieManager.blackList = value == null ? hostList : value;
        } else if (StringUtils.isEqual(key, "yoda_cookie_secure_host_white_list")) {
            CookieManager.whiteList = value == null ? hostList : value;
        }
    }
}
