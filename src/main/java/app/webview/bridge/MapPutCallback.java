/*
 * Each time the watched switch changes, its value is read as a map and stored in the shared
 * WebViewConfigs.putMap under the switch key.
 */
package app.webview.bridge;

import com.velbeno.gifshow.webview.WebViewConfigs;

import java.lang.reflect.Type;
import java.util.Collections;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class MapPutCallback implements SwitchListenerBase {
    public final Type valueType;

    public MapPutCallback(Type type) {
        this.valueType = type;
    }

    @Override // SwitchListenerBase
    public void onKeyChanged(String switchKey) {
        SwitchListeners.onKeyChanged(this, switchKey);
    }

    @Override // SwitchListenerBase
    public final void onValueChanged(String switchKey, SwitchValue switchValue) {
        // put replaces the whole previous map for this key rather than merging it. An empty map is
        // passed as the default value.
        WebViewConfigs.putMap.put(switchKey, switchValue.getValue(this.valueType, Collections.emptyMap()));
    }
}
