/*
 * Implements ForwardListener for share configurations. It classifies forward errors into integer
 * codes, and its two callbacks do nothing beyond checking their arguments. Each method first
 * defers to PatchProxy. The callbacks also defer to a second PatchProxy hook keyed on
 * ForwardListener.DefaultImpls before running their own bodies.
 */
package share.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sharelib.exception.ForwardCancelException;

import sharelib.ForwardListener;
import app.share3.ShareConfiguration;

import model.Panel;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardErrorPolicy implements ForwardListener<ShareConfiguration> {
    public ForwardErrorPolicy() {
    }

    @Override
    public int getErrorType(Throwable error) {
        Object applyOneRefs = PatchProxy.applyOneRefs(error, this, ForwardErrorPolicy.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).intValue();
        }
        // A null error maps to 0 and a ForwardCancelException to 1. Any other Throwable maps to
        // -1; a RuntimeException, for example, yields -1.
        return error == null ? 0 : error instanceof ForwardCancelException ? 1 : -1;
    }

    @Override
    public void onForwarded(ShareConfiguration shareConfiguration, Panel.OperationInfo panelElement) {
        if (PatchProxy.applyVoidTwoRefs(shareConfiguration, panelElement, this, ForwardErrorPolicy.class, "3")) {
            return;
        }
        // When the DefaultImpls hook does not handle the call, the only work is a null check of
        // both arguments, which throws on null.
        if (!PatchProxy.applyVoidThreeRefs(this, shareConfiguration, panelElement, null, ForwardListener.DefaultImpls.class, "1")) {
            Intrinsics.checkNotNullParameter(shareConfiguration, "conf");
            Intrinsics.checkNotNullParameter(panelElement, "panelElement");
        }
    }

    @Override
    public void onForwardFailed(ShareConfiguration shareConfiguration, Panel.OperationInfo panelElement, Throwable error) {
        if (PatchProxy.applyVoidThreeRefs(shareConfiguration, panelElement, error, this, ForwardErrorPolicy.class, "2")) {
            return;
        }
        if (!PatchProxy.applyVoidFourRefs(this, shareConfiguration, panelElement, error, null, ForwardListener.DefaultImpls.class, "2")) {
            Intrinsics.checkNotNullParameter(shareConfiguration, "conf");
            Intrinsics.checkNotNullParameter(panelElement, "panelElement");
        }
    }
}
