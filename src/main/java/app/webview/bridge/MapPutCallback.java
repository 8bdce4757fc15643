package app.webview.bridge;

import com.velbeno.gifshow.webview.WebViewConfigs;

import java.lang.reflect.Type;
import java.util.Collections;

import app.switches.SwitchListenerBase;
import app.switches.SwitchListeners;
import app.switches.SwitchValue;

public final class MapPutCallback implements SwitchListenerBase {
    public final Type valueType;

    public MapPutCallback(Type type) {
        this.valueType = type;
    }

    @Override // SwitchListenerBase
    public void onKey(String str) {
        SwitchListeners.handleKey(this, str);
    }

    @Override // SwitchListenerBase
    public final void onValueChanged(String str, SwitchValue switchValue) {
        // Stored under the switch key, so each new value replaces that key's whole map, unlike the
        // merging callback's putAll.
        WebViewConfigs.putMap.put(str, switchValue.getValue(this.valueType, Collections.emptyMap()));
    }
}
