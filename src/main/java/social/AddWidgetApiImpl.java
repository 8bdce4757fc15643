package social;

import android.app.Activity;

import bridge.BridgeCallback;
import jsbridge2.JsBridgeImpl;

/**
 * The "social" namespace's widgets: the app's home-screen widgets, through the same widget code as
 * the growth namespace (jsbridge2.JsBridgeImpl).
 */
public class AddWidgetApiImpl implements AddWidgetApi {
    private final JsBridgeImpl widgets = new JsBridgeImpl();

    @Override
    public String getModuleName() {
        return SocialModule.getModuleName(null);
    }

    /** Whether a widget of this app is on the home screen. */
    @Override
    public void addIntimateWidget(Activity activity, BridgeCallback<Object> callback) {
        widgets.getUserIsAddGrowthWidget(null, callback);
    }

    /** Asks the launcher to pin this app's widget. */
    @Override
    public void addWidget(Activity activity, BridgeCallback<Object> callback) {
        widgets.addGrowthWidgetTask(callback);
    }
}
