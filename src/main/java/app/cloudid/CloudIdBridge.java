/*
 * Keeps one process-wide bridge that watches a content URI built from the app package and relays
 * each change there to its callbacks through a BridgeObserver. The observer shares the callbacks
 * list by reference, so callbacks added after init are still reached. init must run before
 * notifyChange2.
 */
package app.cloudid;

import android.content.Context;
import android.net.Uri;

import com.kuaishou.dfp.cloudid.bridge.DfpBridgeCallBack;
import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CloudIdBridge {
    public Context context;
    public Uri uri;
    public List<DfpBridgeCallBack> callbacks;

    public CloudIdBridge() {
        if (PatchProxy.applyVoid(this, CloudIdBridge.class, "1")) {
            return;
        }
        callbacks = new ArrayList<>();
    }

    public static CloudIdBridge getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Points the bridge at this app's cloud-id provider and has each callback hear every change
     * notified there.
     */
    public void init(Context context) {
        this.context = context;
        this.uri = Uri.parse("content://" + context.getPackageName() + ".cloudid");
        context.getContentResolver().registerContentObserver(uri, true, new BridgeObserver(callbacks));
    }

    public void notifyChange2(String out) {
        if (PatchProxy.applyVoidOneRefs(out, this, CloudIdBridge.class, "4")) {
            return;
        }
        try {
            // Before init, context is null and the resulting exception is swallowed, so nothing is
            // notified.
            context.getContentResolver().notifyChange(uri, null);
        } catch (Throwable ignore) {
        }
    }
}
