package krnprefetch;

import android.net.Uri;

import com.kuaishou.krn.prerequest.PreRequestManager;

import app.krn.perf.KrnInitializer;

/**
 * Pre-requests a KRN page's data before the page opens (com.kwai.llmerchant.home.init
 * .LLKrnPreRequestInitModule), through KRN's pre-request layer (PreRequestManager.onKrnEnter).
 * KRN is started first, as its other callers start it, so the layer can read its config.
 */
public final class KrnPreRequestManager {
    public static final KrnPreRequestManager INSTANCE = new KrnPreRequestManager();

    private KrnPreRequestManager() {
    }

    public void preRequest(Uri uri) {
        KrnInitializer.getInstance().logCallSource("KrnPreRequestManager");
        PreRequestManager.getInstance().onKrnEnter(uri);
    }
}
