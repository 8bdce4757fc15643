package dialoglistener;

import android.view.View;

import bridgebeans.ButtonResult;
import bridgecore.BridgeCallback;
import com.kwai.bridge.common.DialogBridgeImpl;
import dialog.ItemClickListener;
import dialog.PopupDialog;

/** A tap on a button of the multi-button dialog: the button (first, second, third) is reported as type 1, 2 or 3 and the dialog closes. */
public class ConfirmListener implements ItemClickListener {
    private final DialogBridgeImpl bridge;
    private final BridgeCallback<ButtonResult> callback;

    public ConfirmListener(DialogBridgeImpl bridge, BridgeCallback<ButtonResult> callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onItemClick(PopupDialog dialog, View itemView, int position) {
        bridge.notifyButtonClick(position + 1, callback);
        dialog.dismiss(4);
    }
}
