package web.offline;

import android.net.Uri;

import com.kwai.yoda.Yoda;

import java.util.List;

import app.yoda.db.BizInfo;

/**
 * Finds the offline packages of a page from the container's biz config: the hyIds of the biz
 * whose url has the page's host and a path the page's path starts with.
 */
public final class HyIdResolver {
    public static final HyIdResolver INSTANCE = new HyIdResolver();

    private HyIdResolver() {
    }

    /** null when no biz covers the page. */
    public HyIdsResult resolve(Uri uri) {
        if (uri == null || uri.getHost() == null || !Yoda.get().hasInit()) {
            return null;
        }
        String path = uri.getPath() != null ? uri.getPath() : "";
        for (BizInfo bizInfo : Yoda.get().getAppConfigHandler().getBizInfoList()) {
            if (bizInfo == null || bizInfo.launchOptions == null || bizInfo.url == null || bizInfo.url.isEmpty()) {
                continue;
            }
            Uri bizUri = Uri.parse(bizInfo.url);
            String bizPath = bizUri.getPath() != null ? bizUri.getPath() : "";
            List<String> hyIds = bizInfo.launchOptions.getHyIds();
            if (uri.getHost().equals(bizUri.getHost()) && path.startsWith(bizPath) && !hyIds.isEmpty()) {
                return new HyIdsResult(hyIds);
            }
        }
        return null;
    }

    /** The given hyIds when there are any, else those resolved for the url; null when none. */
    public List<String> resolveHyIds(String url, List<String> hyIds) {
        if (hyIds != null && !hyIds.isEmpty()) {
            return hyIds;
        }
        HyIdsResult result = url != null ? resolve(Uri.parse(url)) : null;
        return result != null ? result.commonHyIds : null;
    }
}
