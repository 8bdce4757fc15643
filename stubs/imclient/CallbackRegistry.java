// Stands in for the IM SDK's client callback registry (not served by any registry): per business,
// the session callbacks callers registered by key, and whether the app is in the foreground.
package imclient;

import com.kwai.chat.sdk.signal.BizDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.monitor.ActivityUtils;
import imlistener.SessionCallback;

public final class CallbackRegistry {
    private static final BizDispatcher<CallbackRegistry> DISPATCHER = new BizDispatcher<CallbackRegistry>() {
        @Override
        public CallbackRegistry create(String bizType) {
            return new CallbackRegistry();
        }
    };

    private final Map<String, SessionCallback> sessionCallbacks = new ConcurrentHashMap<>();

    public static CallbackRegistry getDefault() {
        return DISPATCHER.get(null);
    }

    public static CallbackRegistry getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    public boolean isAppForeground() {
        return ActivityUtils.isForeground;
    }

    public Map<String, SessionCallback> getSessionCallbacks() {
        return sessionCallbacks;
    }

    /** The same callbacks, under the name the session packet handler reads. */
    public Map<String, SessionCallback> getCallbacks() {
        return sessionCallbacks;
    }
}
