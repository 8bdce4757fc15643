/*
 * A ShareListener that shows its stored message as an info-style toast when onShared is called.
 * The error callbacks show nothing here: onError hands off to ShareListener.DefaultImpls, and
 * onElementError only null-checks its arguments unless a PatchProxy hook handles it.
 */
package share.download;

import com.kwai.robust.PatchProxy;

import app.share3.ShareConfiguration;
import sharelib.ShareListener;

import model.Panel;

import kotlin.jvm.internal.Intrinsics;

import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

public final class ToastErrorListener implements ShareListener {
    public final String message;

    public ToastErrorListener(String toastMessage) {
        this.message = toastMessage;
    }

    @Override
    public void onShared(ShareConfiguration conf, Panel.OperationInfo element) {
        if (PatchProxy.applyVoidTwoRefs(conf, element, this, ToastErrorListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(conf, "conf");
        Intrinsics.checkNotNullParameter(element, "element");
        // The message is fixed at construction, so every onShared call on one instance shows the
        // same text.
        KsToast.show(R.style.toast_style_info, this.message);
    }

    @Override
    public void onError(ShareConfiguration conf, Throwable error) {
        if (PatchProxy.applyVoidTwoRefs(conf, error, this, ToastErrorListener.class, "3")) {
            return;
        }
        // Error handling is the interface's default implementation, reached through
        // ShareListener.DefaultImpls.
        ShareListener.DefaultImpls.onError(this, conf, error);
    }

    @Override
    public void onElementError(ShareConfiguration shareConfiguration, Panel.OperationInfo panelElement, Throwable error) {
        if (PatchProxy.applyVoidThreeRefs(shareConfiguration, panelElement, error, this, ToastErrorListener.class, "2")) {
            return;
        }
        if (!PatchProxy.applyVoidFourRefs(this, shareConfiguration, panelElement, error, null, ShareListener.DefaultImpls.class, "2")) {
            Intrinsics.checkNotNullParameter(shareConfiguration, "conf");
            Intrinsics.checkNotNullParameter(panelElement, "element");
            Intrinsics.checkNotNullParameter(error, "it");
        }
    }
}
