/*
 * Logs the outcome of a library load as JSON: status success or fail, the time elapsed since the
 * init presenter's startTimeMillis, and the presenter's soAlreadyLoaded flag.
 */
package app.qrcode.scan;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;

import java.util.HashMap;

import io.reactivex.functions.Consumer;
import logging.AppLogger;
import scanlog.QrScanLogger;
import clock.Clock;

public final class SoLoadLogConsumer implements Consumer {
    public final QRCodeScanInitPresenter presenter;

    public SoLoadLogConsumer(QRCodeScanInitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object aBoolean) {
        QRCodeScanInitPresenter presenter = this.presenter;
        Boolean loadResult = (Boolean) aBoolean;
        long startTime = presenter.startTimeMillis;
        boolean success = loadResult;
        boolean soAlreadyLoaded = presenter.soAlreadyLoaded;
        // The body runs when PatchProxy does not support QrScanLogger, or when the three-argument
        // check does not handle the call.
        if (!PatchProxy.isSupport(QrScanLogger.class)
                || !PatchProxy.applyVoidThreeRefs(
                startTime,
                success,
                soAlreadyLoaded,
                null,
                QrScanLogger.class,
                "11")) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(
                    "status",
                    success ?
                            "success" :
                            "fail");
            // Clock.now() minus startTimeMillis, sent as a string; a start of 1000 and a now of
            // 1350 give "350".
            map.put(
                    "duration",
                    "" + (Clock.now() - startTime));
            map.put(
                    "so_already_loaded",
                    "" + soAlreadyLoaded);
            // A new Gson serializes the map; HashMap does not fix iteration order, so the key
            // order in the JSON can vary.
            AppLogger.info("QRCodeScanSoLoadResult", new Gson().toJson(map));
        }
    }
}
