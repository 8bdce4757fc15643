/*
 * Opens the image album when the capture screen's right button is tapped, so a code can be read
 * from a saved picture. The album is set to return its data and carry over the hosting activity's
 * intent extras. It shows the scan album title, lists images only and allows one selection under
 * the task id search_scan. Its result comes back through ScanActivityResultListener.
 */
package com.velbeno.plugin.qrcode.api.zxing.fragment;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import album.AlbumActivityOption;
import album.AlbumFragmentOption;
import album.AlbumLimitOption;
import album.AlbumOptions;
import album.AlbumUiOption;
import album.wrapper.ui.AlbumLauncher;
import media.AlbumMediaType;
import scanlog.QrScanLogger;
import com.kuaishou.llmerchant.R;

public final class ScanSearchClickListener implements View.OnClickListener {
    public final CaptureBaseFragment fragment;
    @Override
    public final void onClick(View view) {
        CaptureBaseFragment captureBaseFragment = this.fragment;
        int requestCode = CaptureBaseFragment.REQUEST_CODE;
        // The whole click is skipped when PatchProxy supplies a replacement.
        if (!PatchProxy.applyVoid(captureBaseFragment, CaptureBaseFragment.class, "13")) {
            QrScanLogger.logClick(1786, "");
            AlbumOptions.Builder optionsBuilder = new AlbumOptions.Builder();

            AlbumActivityOption.Builder activityOptionBuilder = new AlbumActivityOption.Builder();
            activityOptionBuilder.setReturnData(true);
            activityOptionBuilder.setExtras(captureBaseFragment.getActivity().getIntent().getExtras());

            AlbumOptions.Builder withUiOption = optionsBuilder.setActivityOption(activityOptionBuilder.build()).setUiOption(new AlbumUiOption.Builder().setTitle(captureBaseFragment.getResources().getString(R.string.qrscan_album_title)).build());

            AlbumLimitOption.Builder limitOptionBuilder = new AlbumLimitOption.Builder();
            limitOptionBuilder.setMediaType(AlbumMediaType.IMAGE);
            AlbumOptions.Builder withLimitOption = withUiOption.setLimitOption(limitOptionBuilder.build());

            AlbumFragmentOption.Builder paramsBuilder = new AlbumFragmentOption.Builder();
            paramsBuilder.setSingleSelect(true);
            AlbumOptions options = withLimitOption.setFragmentOption(paramsBuilder.setTaskId("search_scan").build()).build();

            // Request code 0 is the only value ScanActivityResultListener accepts. The cast
            // requires the hosting activity to be of the launcher's activity type, or a
            // ClassCastException is thrown.
            AlbumLauncher.getInstance().openAlbum((GifshowActivity) captureBaseFragment.getActivity(), options, 0, new ScanActivityResultListener(captureBaseFragment));
        }
    }

    public ScanSearchClickListener(CaptureBaseFragment fragment) {
        this.fragment = fragment;
    }
}
