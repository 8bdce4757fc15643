package binding;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.nsr.engine.NsrHost;
import app.script.ScriptFunction;
import bridgecontext.BridgeContext;
import com.kwai.bridge.BridgeManager;
import env.AppEnvironment;
import logging.Logger2;

/**
 * Bridge.asyncInvoke of NSR scripts: (namespace, name, params, callback) calls the app's bridge
 * method for the host's page; the callback gets (result) on success, or (null, {code, msg}) on an
 * error. The page's biz id is the host's bundle id.
 */
public final class BridgeAsyncInvoke implements ScriptFunction {
    private static final Gson GSON = new Gson();

    public final NsrHost host;

    public BridgeAsyncInvoke(NsrHost host) {
        this.host = host;
    }

    @Override
    public Object call(Object[] args) {
        ScriptFunction callback = args != null && args.length > 3 && args[3] instanceof ScriptFunction ? (ScriptFunction) args[3] : null;
        invoke(host, args, value -> callback == null ? null : callback.call(value),
                error -> callback == null ? null : callback.call(new Object[]{null, error[0]}));
        return null;
    }

    /** Calls namespace.name with the params as JSON; a call without both names is an error. */
    static void invoke(NsrHost host, Object[] args, ScriptFunction onSuccess, ScriptFunction onError) {
        if (args == null || args.length < 2 || !(args[0] instanceof String) || !(args[1] instanceof String)) {
            Logger2.warn("Bridge invoke needs a namespace and a name");
            onError.call(new Object[]{error(BridgeManager.ERROR_PARAMS, "namespace and name are required")});
            return;
        }
        String params = args.length > 2 && args[2] != null ? (args[2] instanceof String ? (String) args[2] : GSON.toJson(args[2])) : null;
        String bizId = host.engine != null ? host.engine.bundle.bundleId : null;
        BridgeManager.instance.invoke(new BridgeContext(AppEnvironment.getContext(), bizId), (String) args[0], (String) args[1], params,
                new bridgecore.BridgeCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        onSuccess.call(new Object[]{result});
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        onError.call(new Object[]{error(errorCode, errorMessage)});
                    }
                });
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> error = new HashMap<>();
        error.put("code", code);
        error.put("msg", msg);
        return error;
    }
}
