/*
 * Readiness-aware source of the scan history and the favourite codes, each returned as handlers.
 */
package qrcode;

import app.factory.Readiness;
import qrhandler.BaseQrHandler;

import java.util.List;

public interface QRCodeHistoryProvider extends Readiness {
    List<BaseQrHandler> getScanHistory();

    List<BaseQrHandler> getFavoriteCodes();
}
