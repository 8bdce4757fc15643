/*
 * Handles any error from the picture save and upload chain by showing a toast. A KwaiException
 * with a message shows that message; otherwise it shows "no network" when a context exists and the
 * network is down, or else the generic upload-failed text. In every case it then resets the
 * picture state and re-enables preview callbacks.
 */
package qrcode.commodity.picture;

import com.velbeno.retrofit.model.KwaiException;

import app.toast.KsToast;

import logging.AppLogger;

import io.reactivex.functions.Consumer;

import util.StringUtils;
import util.WebUrlUtils;
import com.kuaishou.llmerchant.R;

/**
 * 上传过程出错处理
 */
public final class UploadErrorConsumer implements Consumer {
    public final PicturePresenter presenter;

    public UploadErrorConsumer(PicturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        PicturePresenter presenter = this.presenter;
        Throwable e = (Throwable) throwable;
        AppLogger.error("QRCodeCommodityPictureProcessPresenter", "picture process uploadImage failed" + e);
        // The branches are checked in order. For example, a timeout while offline has no
        // KwaiException message, so it falls through to the network check and shows the no-network
        // text.
        if (e != null && e instanceof KwaiException && !StringUtils.isEmpty(e.getMessage())) {
            KsToast.showText(R.style.toast_style_alert, e.getMessage());
        } else if (presenter.qrFragment.getContext() != null
                && !WebUrlUtils.isNetworkAvailable(presenter.qrFragment.getContext())) {
            KsToast.showRes(R.style.toast_style_alert, R.string.qrscan_picture_no_network);
        } else {
            KsToast.showRes(R.style.toast_style_alert, R.string.qrscan_picture_upload_failed);
        }

        // Resetting and re-enabling preview callbacks comes after the toast, so scanning resumes
        // whatever the error.
        presenter.resetPictureState();
        presenter.previewCallbackSubject.onNext(Boolean.TRUE);
    }
}
