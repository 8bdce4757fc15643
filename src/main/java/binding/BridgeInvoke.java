package binding;

import app.nsr.engine.NsrHost;
import app.script.ScriptFunction;

/**
 * Bridge.invoke of NSR scripts: (namespace, name, params?) calls the app's bridge method for the
 * host's page and gives its result when the method answers at once (null otherwise or on error).
 */
public final class BridgeInvoke implements ScriptFunction {
    public final NsrHost host;

    public BridgeInvoke(NsrHost host) {
        this.host = host;
    }

    @Override
    public Object call(Object[] args) {
        Object[] result = new Object[1];
        BridgeAsyncInvoke.invoke(host, args, value -> result[0] = value[0], error -> null);
        return result[0];
    }
}
