/*
 * On click, retries through the reload fragment's callback when a network is connected, and
 * otherwise shows an alert toast without retrying.
 */
package app.fragment.listener;

import android.view.View;

import com.velbeno.gifshow.fragment.ReloadFragment;

import app.toast.KsToast;

import env.AppEnvironment;

import util.WebUrlUtils;
import com.kuaishou.llmerchant.R;

public final class ReloadClickListener implements View.OnClickListener {
    public final ReloadFragment fragment;


    public ReloadClickListener(ReloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ReloadFragment fragment = this.fragment;
        if (!WebUrlUtils.isNetworkConnected(AppEnvironment.get().getContext())) {
            KsToast.makeTextRes(R.style.toast_style_alert, R.string.reload_network_unavailable);
        } else {
            // retryCallback is called without a null check, so it must be set before the view can
            // be clicked.
            fragment.retryCallback.retry();
        }
    }
}
