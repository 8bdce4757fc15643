package krnbase;

import com.facebook.react.ReactInstanceManager;
import com.kwai.kds.krn.api.page.KwaiRnFragment;

import app.rn.bridge.ReactEventHelper;
import krncontext.KrnContext;

/**
 * Sends an event to the JS side of the page a KRN fragment shows; dropped while the page has no
 * React instance.
 */
public final class EventDispatcher {
    public static final EventDispatcher instance = new EventDispatcher();

    private EventDispatcher() {
    }

    public void dispatchEvent(KwaiRnFragment fragment, String eventName, Object params) {
        Object krnContext = fragment.getKrnContext();
        if (!(krnContext instanceof KrnContext)) {
            return;
        }
        ReactInstanceManager manager = ((KrnContext) krnContext).getReactInstanceManager();
        if (manager != null) {
            ReactEventHelper.emitEventToManager(manager, eventName, params);
        }
    }
}
