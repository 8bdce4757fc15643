/*
 * Handles the album picker result for the scan page's album button. It logs the result and
 * re-enables the clicked view. For request code 0 with RESULT_OK (-1), it takes the first picked
 * EditorImageInfo, turns its path into a File and starts an AlbumDecodeTask with the presenter's
 * activity. An empty list, a null first item or an empty path is only logged as a warning.
 */
package app.qrcode.scan;

import android.content.Intent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.io.File;
import java.util.List;

import callback.ActivityResultListener;
import editorimage.EditorImageInfo;
import util.files.FileCacheSizer;
import logging.Logger;
import scanlog.QrScanLogger;
import util.CollectionUtils;
import util.IntentUtils;
import util.StringUtils;

public final class AlbumPickResultListener implements ActivityResultListener {
    public final AlbumClickPresenter presenter;
    public final View view;

    public AlbumPickResultListener(AlbumClickPresenter albumClickPresenter, View view) {
        this.presenter = albumClickPresenter;
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AlbumClickPresenter albumClickPresenter = this.presenter;
        View clickedView = this.view;
        QrScanLogger.logAlbumResult(albumClickPresenter.fragment);
        // Re-enabled on every result, cancel included, before any check, so the button is usable
        // again even when nothing gets decoded.
        clickedView.setEnabled(true);
        if (!PatchProxy.applyVoidIntIntObject(AlbumClickPresenter.class, "6", albumClickPresenter, requestCode, resultCode, intent) && requestCode == 0 && resultCode == -1) {
            // The picked items come from the album_data_list extra; only the first one is used.
            List pickedImages = (List) IntentUtils.getExtra(intent, "album_data_list");
            if (!CollectionUtils.isEmpty(pickedImages) && pickedImages.get(0) != null && !StringUtils.isEmpty(((EditorImageInfo) pickedImages.get(0)).path)) {
                File file = FileCacheSizer.toFile(((EditorImageInfo) pickedImages.get(0)).path);
                GifshowActivity activity = (GifshowActivity) albumClickPresenter.getActivity();
                // A null activity or a null File ends here silently, with no warning logged.
                if (activity != null && file != null) {
                    new AlbumDecodeTask(albumClickPresenter, activity, file).execute(new Void[0]);
                }
            } else {
                Logger.warn("QRCodeScanAlbumClickPresenter", "album medialist is not valid");
            }
        }
    }
}
