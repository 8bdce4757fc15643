/*
 * On click, checks the network and then runs at most one retry callback on the retry fragment,
 * preferring the primary callback over the secondary one.
 */
package app.fragment.listener;

import android.view.View;

import com.velbeno.gifshow.fragment.RetryFragment;

import app.toast.KsToast;

import env.AppEnvironment;

import util.WebUrlUtils;
import com.kuaishou.llmerchant.R;

public final class RetryClickListener implements View.OnClickListener {
    public final RetryFragment fragment;


    public RetryClickListener(RetryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        RetryFragment fragment = this.fragment;
        if (!WebUrlUtils.isNetworkConnected(AppEnvironment.get().getContext())) {
            KsToast.makeTextRes(R.style.toast_style_alert, R.string.retry_network_unavailable);
        } else if (fragment.primaryCallback != null) {
            // Retry is disabled before the callback runs, so a quick second tap cannot start
            // another retry.
            fragment.setRetryEnabled(false);
            fragment.primaryCallback.retry();
        } else if (fragment.secondaryCallback != null) {
            fragment.setRetryEnabled(false);
            fragment.secondaryCallback.retry();
        }
    }
}
