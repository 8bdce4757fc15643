/*
 * Bridge interface for two widget actions, each exposed under its @BridgeMethod string rather than
 * its Java method name.
 */
package social;

import android.app.Activity;

import bridge.BridgeApi;
import bridge.BridgeCallback;
import bridgeannotation.BridgeMethod;

public interface AddWidgetApi extends BridgeApi {

    @BridgeMethod("isAddIntimateWidget")
    void addIntimateWidget(Activity activity, BridgeCallback<Object> callback);

    @BridgeMethod("toAddWidget")
    void addWidget(Activity activity, BridgeCallback<Object> callback);
}
