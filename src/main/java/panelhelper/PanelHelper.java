package panelhelper;

import androidx.fragment.app.FragmentActivity;

import app.factory.FactoryHolder;
import callback.ActivityResultListener;
import panel.PanelParams;
import qrcodeapi.QRCodePlugin;

/**
 * Opens the home menu: the QR scan page of the QR code plugin (1044377333).
 */
public final class PanelHelper {
    private PanelHelper() {
    }

    public static boolean isEnabled() {
        return ((QRCodePlugin) FactoryHolder.get(1044377333)).isScanAllowed();
    }

    public static void show(FragmentActivity activity, PanelParams.Builder builder, ActivityResultListener listener) {
        ((QRCodePlugin) FactoryHolder.get(1044377333)).startScan(builder, listener);
    }
}
