/*
 * Logs a failed album load: as an RxJava error consumer it casts the item to Throwable and writes
 * its stack trace at error level.
 */
package app.qrcode.scan;

import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;
import logging.Logger;

public final class AlbumErrorLogConsumer implements Consumer {
    public static final AlbumErrorLogConsumer INSTANCE = new AlbumErrorLogConsumer();

    @Override
    public final void accept(Object obj) {
        Logger.error("QRCodeScanShowAlbumPresenter", Log.getStackTraceString((Throwable) obj));
    }
}
