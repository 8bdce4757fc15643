/*
 * Checks that UiHelper.showSimpleToast passes the type and text to a UiBridge's showToast with not
 * added to window, duration 0 and not official, and that UiHelper.getNamespace gives ui.
 */
package app.bridge5;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import bridge.BridgeCallback;
import bridgemodel.BottomSheetParams;
import bridgemodel.BottomSheetResult;

import org.junit.Test;

public class UiHelperTest {

    @Test
    public void simpleToastFillsTheDefaults() {
        StringBuilder calls = new StringBuilder();
        // A stub bridge that records the showToast arguments as comma-separated text and leaves
        // the bottom sheet and state methods empty.
        UiBridge bridge = new UiBridge() {
            @Override
            public String getNamespace() {
                return UiHelper.getNamespace(this);
            }

            @Override
            public void showToast(String type, String text, boolean isAddToWindow, int duration, boolean isOfficialToast) {
                calls.append(type).append(',').append(text).append(',').append(isAddToWindow).append(',')
                        .append(duration).append(',').append(isOfficialToast);
            }

            @Override
            public void showBottomSheet(Context c, BottomSheetParams params, BridgeCallback<BottomSheetResult> callback) {
            }

            @Override
            public void updateState(String state, String payload) {
            }
        };

        UiHelper.showSimpleToast(bridge, "normal", "hi");

        // The order is type, text, isAddToWindow, duration, isOfficialToast.
        assertEquals("normal,hi,false,0,false", calls.toString());
        assertEquals("ui", bridge.getNamespace());
    }
}
