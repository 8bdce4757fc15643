package app.qrcode.util;

/** A scan switch helper's hook key: its check is written out where it is used. */
public final class BaseScanSwitch {

    private BaseScanSwitch() {
    }
}
