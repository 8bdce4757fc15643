/*
 * Switch listener that reads each changed value as the configured type, passing the stored default
 * to getValue, and hands it to an ExpConfigContext; onKeyChanged forwards the key to
 * SwitchListeners.
 */
package krn;

import java.lang.reflect.Type;

import kds.network.ExpConfig;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class SwitchConfigListener implements SwitchListenerBase {

    public final ExpConfig.ExpConfigContext delegate;
    public final Type valueType;
    public final Object defaultValue;

    @Override
    public void onKeyChanged(String key) {
        SwitchListeners.onKeyChanged(this, key);
    }

    public final void onValueChanged(String key, SwitchValue switchValue) {
        // Forwarded under the same key on the calling thread, with no locking or caching here.
        delegate.onConfigChanged(key, switchValue.getValue(valueType, defaultValue));
    }

    public SwitchConfigListener(ExpConfig.ExpConfigContext expConfigContext, Type type, Object obj) {
        delegate = expConfigContext;
        valueType = type;
        defaultValue = obj;
    }
}
