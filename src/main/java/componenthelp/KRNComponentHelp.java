package componenthelp;

import com.facebook.react.bridge.CatalystInstance;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.Collections;
import java.util.List;

/**
 * Help that the KRN components ask of their host app.
 */
public final class KRNComponentHelp {
    private static final KRNComponentHelp INSTANCE = new KRNComponentHelp();

    public static KRNComponentHelp getInstance() {
        return INSTANCE;
    }

    /**
     * The other CDN addresses of a video's play URL, for a page of the bridge. The app names no
     * group CDN hosts to swap a URL's host for, so a URL has none.
     */
    public List<CDNUrl> getPlayUrls(CatalystInstance catalystInstance, String url) {
        return Collections.emptyList();
    }

    private final android.util.SparseArray<String> rootBundleIds = new android.util.SparseArray<>();

    /** A root view of the bridge got its tag: the bundle it shows is kept under that tag. */
    public void onRootViewTagSet(CatalystInstance catalystInstance, int rootViewTag, String bundleId) {
        synchronized (rootBundleIds) {
            rootBundleIds.put(rootViewTag, bundleId);
        }
    }
}
