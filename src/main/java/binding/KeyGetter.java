package binding;

import app.script.ScriptFunction;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * KSwitch.getKey of NSR scripts: (key, defaultValue?) gives the value of the app's switch of that
 * name, or the default when no switch was received. A call without a String key gives null.
 */
public final class KeyGetter implements ScriptFunction {
    public static final KeyGetter INSTANCE = new KeyGetter();

    @Override
    public Object call(Object[] args) {
        if (args == null || args.length < 1 || !(args[0] instanceof String)) {
            return null;
        }
        Object defaultValue = args.length > 1 ? args[1] : null;
        return SwitchConfigManager.getInstance().getValue((String) args[0], Object.class, defaultValue);
    }
}
