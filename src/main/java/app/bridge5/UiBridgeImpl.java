package app.bridge5;

import android.content.Context;

import androidx.annotation.NonNull;

import app.toast.KsToast;
import bridge.BridgeCallback;
import bridgemodel.BottomSheetParams;
import bridgemodel.BottomSheetResult;
import jsbridge.LegacyBridgeImpl;

/**
 * The "ui" namespace's toast and bottom sheet calls (the rest of the namespace is
 * com.kwai.bridge.common.DialogBridgeImpl), shown as the platform namespace shows them.
 */
public class UiBridgeImpl implements UiBridge {

    @NonNull
    @Override
    public String getNamespace() {
        return UiHelper.getNamespace(this);
    }

    /** The app's toast in the style of its type; duration is Toast's LENGTH_SHORT (0) or LENGTH_LONG. */
    @Override
    public void showToast(String type, String text, boolean isAddToWindow, int duration, boolean isOfficialToast) {
        KsToast.Builder builder = KsToast.createDefaultBuilder();
        builder.setText(text == null ? "" : text);
        builder.setDuration(duration).setAddToWindow(isAddToWindow).setOfficial(isOfficialToast);
        KsToast.createToast(LegacyBridgeImpl.toastStyle(type), builder);
    }

    @Override
    public void showBottomSheet(Context c, BottomSheetParams params, BridgeCallback<BottomSheetResult> callback) {
        new LegacyBridgeImpl().showBottomSheet(c, params, new bridgecore.BridgeCallback<BottomSheetResult>() {
            @Override
            public void onSuccess(BottomSheetResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * No page reaches it (it has no BridgeMethod) and nothing in the app calls it, so there is no
     * state to update.
     */
    @Override
    public void updateState(String state, String payload) {
    }
}
