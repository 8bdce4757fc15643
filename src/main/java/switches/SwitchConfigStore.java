package switches;

import com.google.gson.JsonElement;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** Reads a JSON switch value of a source (null: the app's own switches). */
public final class SwitchConfigStore {
    public static final SwitchConfigStore INSTANCE = new SwitchConfigStore();

    private SwitchConfigStore() {
    }

    public JsonElement getConfig(String source, String key, JsonElement defaultValue) {
        SwitchConfigManager switches = source == null
                ? SwitchConfigManager.getInstance()
                : SwitchConfigManager.getInstance().getSourceConfig(source);
        return switches.getValue(key, JsonElement.class, defaultValue);
    }
}
