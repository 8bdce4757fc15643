/*
 * Each time the watched switch changes, its value is read as a map of valueType and added into the
 * shared WebViewConfigs.mergeMap.
 */
package app.webview.bridge;

import com.velbeno.gifshow.webview.WebViewConfigs;

import java.lang.reflect.Type;
import java.util.HashMap;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class MapMergeCallback implements SwitchListenerBase {
    public final Type valueType;

    public MapMergeCallback(Type type) {
        this.valueType = type;
    }

    @Override // SwitchListenerBase
    public void onKeyChanged(String switchKey) {
        SwitchListeners.onKeyChanged(this, switchKey);
    }

    @Override // SwitchListenerBase
    public final void onValueChanged(String switchKey, SwitchValue switchValue) {
        // putAll adds or overwrites keys only, so entries dropped from the switch stay in
        // mergeMap.
        WebViewConfigs.mergeMap.putAll(switchValue.getValue(this.valueType, new HashMap()));
    }
}
