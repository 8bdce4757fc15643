/*
 * Runnable for a failed QR process: when the network is unavailable it hands a no-network message
 * to KsToast in the alert style, and otherwise shows a generic failure toast; one shared INSTANCE
 * is exposed.
 */
package com.velbeno.plugin.qrcode.api;

import com.kwai.library.widget.popup.common.PopupUtils;

import app.toast.KsToast;
import app.toast.ToastFactory;

import util.WebUrlUtils;

import env.AppEnvironment;
import com.kuaishou.llmerchant.R;

public final class NoNetworkToastTask implements Runnable {
  public static final NoNetworkToastTask INSTANCE = new NoNetworkToastTask();

  @Override
  public final void run() {
    // The check uses the application context, so the task needs no state from whoever runs it.
    if (!WebUrlUtils.isNetworkAvailable(AppEnvironment.getAppContext())) {
      KsToast.makeText(R.style.toast_style_alert, PopupUtils.getString(R.string.qr_process_no_network));
    } else {
      ToastFactory.showText(PopupUtils.getString(R.string.qr_process_failed));
    }
  }
}
