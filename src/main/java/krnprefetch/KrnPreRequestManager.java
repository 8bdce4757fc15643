package krnprefetch;

import android.net.Uri;

/**
 * Pre-requests a KRN page's data before the page opens (com.kwai.llmerchant.home.init
 * .LLKrnPreRequestInitModule). The KRN engine that would fetch it is not here, so a pre-request
 * does nothing and the page loads its data when it opens.
 */
public final class KrnPreRequestManager {
    public static final KrnPreRequestManager INSTANCE = new KrnPreRequestManager();

    private KrnPreRequestManager() {
    }

    public void preRequest(Uri uri) {
    }
}
