package post.bridge;

import java.io.Serializable;
import java.util.HashMap;

import bridgecore.BridgeCallback;

/** A post bridge call that answers the page with a few facts of the app or the device. */
public abstract class InfoTask implements Runnable {
    public final BridgeCallback<Serializable> callback;

    protected InfoTask(BridgeCallback<Serializable> callback) {
        this.callback = callback;
    }

    protected abstract HashMap<String, Object> info();

    @Override
    public void run() {
        if (callback != null) {
            callback.onSuccess(info());
        }
    }
}
