/*
 * Fans a content change out to a shared list of DfpBridgeCallBack objects through receiveMessage;
 * a throw from one callback is swallowed so the rest still run.
 */
package app.cloudid;

import android.database.ContentObserver;
import android.os.Handler;

import com.kuaishou.dfp.cloudid.bridge.DfpBridgeCallBack;
import com.kwai.robust.PatchProxy;

import java.util.List;

public class BridgeObserver extends ContentObserver {

    public List<DfpBridgeCallBack> callbacks;

    public BridgeObserver(List<DfpBridgeCallBack> callbacks) {
        // The no-argument Handler binds to the constructing thread's Looper, so onChange runs on
        // that thread.
        super(new Handler());
        this.callbacks = callbacks;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (PatchProxy.applyVoidBoolean(BridgeObserver.class, "1", this, selfChange)) {
            return;
        }
        if (callbacks != null) {
            for (DfpBridgeCallBack callBack : callbacks) {
                try {
                    callBack.receiveMessage("");
                } catch (Throwable e) {
                }
            }
        }
    }
}
