package testing;

import android.content.Context;

import bridgecontext.BridgeContext;
import bridgecore.BridgeCallback;
import com.google.gson.Gson;
import com.kwai.bridge.BridgeManager;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;

/** Calls bridge methods as a page does and keeps each answer: the result as JSON, or "code:message". */
public final class BridgeCalls {
    public final List<String> answers = new CopyOnWriteArrayList<>();
    /** Whether a bridge had the last method called. */
    public boolean found;
    private final String namespace;

    public BridgeCalls() {
        this(null);
    }

    /** Calls into one namespace with call(page, method, params). */
    public BridgeCalls(String namespace) {
        this.namespace = namespace;
    }

    public String call(Context page, String method, String params) {
        return call(page, namespace, method, params);
    }

    /** The answer of this call, or null when none came (yet, or no bridge has the method). */
    public String call(Context page, String namespace, String method, String params) {
        int before = answers.size();
        found = BridgeManager.instance.invoke(new BridgeContext(page, null), namespace, method, params, new BridgeCallback<Object>() {
            public void onSuccess(Object result) { answers.add(new Gson().toJson(result)); }
            public void onError(int code, String message) { answers.add(code + ":" + message); }
        });
        ShadowLooper.idleMainLooper();
        return answers.size() > before ? answers.get(answers.size() - 1) : null;
    }
}
