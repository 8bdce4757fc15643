/*
 * Receives the album picker's result for the capture fragment. If the pick is cancelled or the
 * request code differs, it shows the unknown-code overlay with placeholder text at the larger
 * size. A successful pick is read off the main thread by AlbumResultCallable, and the outcome is
 * delivered on the main thread to AlbumResultConsumer or AlbumResultErrorConsumer.
 */
package com.velbeno.plugin.qrcode.api.zxing.fragment;

import android.content.Intent;

import callback.ActivityResultListener;
import capture.AlbumResultCallable;
import capture.AlbumResultConsumer;
import capture.AlbumResultErrorConsumer;
import scanlog.QrScanLogger;
import route.RouteDefinition;

public final class ScanActivityResultListener implements ActivityResultListener {
    public final CaptureBaseFragment fragment;
    @Override
    public final void onActivityResult(int requestCode, int result, Intent intent) {
        CaptureBaseFragment captureBaseFragment = this.fragment;
        int fragmentRequestCode = CaptureBaseFragment.REQUEST_CODE;
        QrScanLogger.logAlbumResult(captureBaseFragment.self);
        // 0 is the request code that ScanSearchClickListener passes to openAlbum, and -1 is
        // RESULT_OK.
        if (requestCode != 0 || result != -1) {
            captureBaseFragment.showUnknownCode("", true);
            return;
        }

        io.reactivex.Observable.fromCallable(new AlbumResultCallable(captureBaseFragment, intent)).subscribeOn(RouteDefinition.ASYNC).observeOn(RouteDefinition.MAIN).subscribe(new AlbumResultConsumer(captureBaseFragment), new AlbumResultErrorConsumer(captureBaseFragment));
    }

    public ScanActivityResultListener(CaptureBaseFragment fragment) {
        this.fragment = fragment;
    }
}
