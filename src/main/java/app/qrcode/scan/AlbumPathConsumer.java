/*
 * Records the newest album image: each emitted EditorImageInfo is logged at debug level, and its
 * path is copied into the presenter's latestAlbumPath.
 */
package app.qrcode.scan;

import editorimage.EditorImageInfo;
import io.reactivex.functions.Consumer;
import logging.Logger;
import util.StringUtils;

public final class AlbumPathConsumer implements Consumer {
    public final AlbumEntryPresenter presenter;

    public AlbumPathConsumer(AlbumEntryPresenter albumEntryPresenter) {
        this.presenter = albumEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlbumEntryPresenter albumEntryPresenter = this.presenter;
        EditorImageInfo imageInfo = (EditorImageInfo) obj;
        Logger.debug("QRCodeScanShowAlbumPresenter", "refreshAlbumImage latest path is " + imageInfo.path);
        // StringUtils.equals compares the stored and new paths; an equal path leaves the field
        // untouched.
        if (!StringUtils.equals(albumEntryPresenter.latestAlbumPath, imageInfo.path)) {
            albumEntryPresenter.latestAlbumPath = imageInfo.path;
        }
    }
}
