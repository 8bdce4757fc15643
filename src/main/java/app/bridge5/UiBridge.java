/*
 * Declares the UI bridge calls: a toast with five typed parameters, and a bottom sheet flagged
 * forceMainThread whose result comes back through a BridgeCallback.
 */
package app.bridge5;

import android.content.Context;

import androidx.annotation.NonNull;

import bridge.BridgeCallback;
import bridge.BridgeModule;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import bridgemodel.BottomSheetParams;
import bridgemodel.BottomSheetResult;

public interface UiBridge extends BridgeModule {

    @Override
    @NonNull
    String getNamespace();

    /**
     * UiHelper.showSimpleToast calls this with isAddToWindow false, duration 0 and isOfficialToast
     * false, so only type and text vary there.
     */
    @BridgeMethod(value = "showToast", notifySuccess = true)
    void showToast(@BridgeParam("type") String type,
                   @BridgeParam("text") String text,
                   @BridgeParam("isAddToWindow") boolean isAddToWindow,
                   @BridgeParam("duration") int duration,
                   @BridgeParam("isOfficialToast") boolean isOfficialToast);

    @BridgeMethod(value = "showBottomSheet", forceMainThread = true)
    void showBottomSheet(Context c, @BridgeParam BottomSheetParams params, BridgeCallback<BottomSheetResult> callback);

    void updateState(String state, String payload);
}
