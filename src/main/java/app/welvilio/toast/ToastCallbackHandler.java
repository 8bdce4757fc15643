/*
 * Toast listener that shows a queued message once the current toast hides: onHide takes
 * pendingToast, clears it and posts a ToastRunnable for it with a delay of 10.
 */
package app.welvilio.toast;

import android.text.TextUtils;

import app.toast.KsToast;

import com.kwai.robust.PatchProxy;

import util.FeatureUtil;

public class ToastCallbackHandler implements KsToast.ToastListener {

    public String pendingToast;

    @Override
    public void onShow(KsToast ksToast){

    }

    @Override
    public void onHide(KsToast ksToast){
        if (PatchProxy.applyVoidOneRefs(ksToast, this, ToastCallbackHandler.class, "1")) {
            return;
        }

        // Both null and empty text are skipped.
        if(!TextUtils.isEmpty(pendingToast)){
            String pendingText = pendingToast;
            // The field is cleared before posting, so a later hide does not post the same message
            // again.
            pendingToast = null;
            FeatureUtil.postDelayed(new ToastRunnable(pendingText), 10L);
        }
    }
}
