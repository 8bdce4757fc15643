/*
 * Relays a tap on a standard dialog's negative button to the bridge, which reports it through the
 * stored callback. This listener does not dismiss the dialog itself.
 */
package dialoglistener;

import android.view.View;

import bridgebeans.ButtonResult;
import bridgecore.BridgeCallback;
import com.kwai.bridge.common.DialogBridgeImpl;
import dialog.ButtonClickListener;
import dialog.PopupDialog;

/** The second (negative) button of a standard dialog: reported as type 2. */
public class CancelListener implements ButtonClickListener {
    private final DialogBridgeImpl bridge;
    private final BridgeCallback<ButtonResult> callback;

    public CancelListener(DialogBridgeImpl bridge, BridgeCallback<ButtonResult> callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onButtonClick(PopupDialog dialog, View view) {
        // The dialog and view are ignored, so every tap sends the same fixed type with the same
        // callback.
        bridge.notifyButtonClick(2, callback);
    }
}
