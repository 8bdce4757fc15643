/*
 * A listener handed to the toast builder; when the toast view is added, it writes one info log
 * line under the PostBridgeModuleImpl tag.
 */
package post.bridge;

import android.view.View;

import app.toast.KsToast;
import bridgeapi.ToastParams;
import logging.Logger2;

/** showStatusToast's toast is on screen: logged with the page's params. */
public class ToastViewAddListener implements KsToast.ViewAddListener {
    public final ToastParams params;

    public ToastViewAddListener(ToastParams params) {
        this.params = params;
    }

    @Override
    public void onViewAdd(View view, KsToast.Builder builder) {
        // params goes into the message through its toString.
        Logger2.getInstance().info("PostBridgeModuleImpl", "showStatusToast shown " + params);
    }
}
