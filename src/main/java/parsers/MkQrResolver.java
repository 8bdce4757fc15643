package parsers;

import android.app.Activity;

import qrhandler.BaseQrHandler;

import qrresult.QrScanResult;

/**
 * A scan handler that module.loader.ModuleProvider lists among the favourite codes. Nothing in
 * the program tells which texts it acts on, so it takes none and leaves each scan to the next
 * handler.
 */
public class MkQrResolver extends BaseQrHandler {
    @Override
    public String getName() {
        return "MkQrResolver";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean handle(Activity activity, QrScanResult scanResult) {
        return false;
    }
}
