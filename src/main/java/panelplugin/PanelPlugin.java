package panelplugin;

import qrcodeapi.QRCodePlugin;

/**
 * The QR code plugin (plugin 1044377333) as the home menu uses it.
 */
public interface PanelPlugin extends QRCodePlugin {

    /** Makes the scan ready: fetches and loads the QR library. */
    default void initialize() {
        isQRCodeEnabled();
    }
}
