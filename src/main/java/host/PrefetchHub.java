package host;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.kuaishou.llmerchant.R;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kds.krn.api.page.KwaiRnFragment;

import app.rn.bridge.ReactEventHelper;
import krncontext.KrnContext;
import krnservice.ServiceHolder;

/**
 * Reaches KRN pages from outside them: starts a page's pre-requests, and sends an event to the
 * page that a KwaiRnActivity shows.
 */
public final class PrefetchHub {
    public static final PrefetchHub INSTANCE = new PrefetchHub();

    private PrefetchHub() {
    }

    public void preRequest(Uri uri) {
        ServiceHolder.instance.notifyLaunch(uri);
    }

    /** The event goes to the page's React instance; a page not yet running drops it. */
    public void sendEvent(Activity activity, String eventName, Object params) {
        if (!(activity instanceof KwaiRnActivity)) {
            return;
        }
        Fragment page = ((KwaiRnActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Object krnContext = page instanceof KwaiRnFragment ? ((KwaiRnFragment) page).getKrnContext() : null;
        if (krnContext instanceof KrnContext && ((KrnContext) krnContext).getReactInstanceManager() != null) {
            ReactEventHelper.emitEventToManager(((KrnContext) krnContext).getReactInstanceManager(), eventName, params);
        }
    }
}
