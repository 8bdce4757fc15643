/*
 * Shared error handler that logs the full stack trace of a failed album lookup under the
 * show-album tag; a non-Throwable argument would fail the cast.
 */
package app.qrcode.scan;

import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;
import logging.AppLogger;

public final class AlbumShowErrorConsumer implements Consumer {
    public static final AlbumShowErrorConsumer INSTANCE = new AlbumShowErrorConsumer();

    @Override
    public final void accept(Object throwable) {
        AppLogger.error("QRCodeScanShowAlbumPresenter", Log.getStackTraceString((Throwable) throwable));
    }
}
