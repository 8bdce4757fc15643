/*
 * Relays a tap on a standard dialog's positive button to the bridge, which answers through the
 * callback given at construction. Nothing here dismisses the dialog.
 */
package dialoglistener;

import android.view.View;

import bridgebeans.ButtonResult;
import bridgecore.BridgeCallback;
import com.kwai.bridge.common.DialogBridgeImpl;
import dialog.ButtonClickListener;
import dialog.PopupDialog;

/** The first (positive) button of a standard dialog: reported as type 1. */
public class DismissListener implements ButtonClickListener {
    private final DialogBridgeImpl bridge;
    private final BridgeCallback<ButtonResult> callback;

    public DismissListener(DialogBridgeImpl bridge, BridgeCallback<ButtonResult> callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onButtonClick(PopupDialog dialog, View view) {
        // Neither the dialog nor the tapped view affects the report, so each tap sends an
        // identical type and callback.
        bridge.notifyButtonClick(1, callback);
    }
}
