package krnprefetch;

import android.net.Uri;

import com.kuaishou.krn.prerequest.PreRequestManager;

/**
 * Pre-requests a KRN page's data before the page opens (com.kwai.llmerchant.home.init
 * .LLKrnPreRequestInitModule), through KRN's pre-request layer (PreRequestManager.onKrnEnter).
 */
public final class KrnPreRequestManager {
    public static final KrnPreRequestManager INSTANCE = new KrnPreRequestManager();

    private KrnPreRequestManager() {
    }

    public void preRequest(Uri uri) {
        PreRequestManager.getInstance().onKrnEnter(uri);
    }
}
