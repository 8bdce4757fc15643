/*
 * Holds the dynamic language ButtonData read from switch config under dynamicLangsConfig. When
 * enableDynamicLangs is on (false by default), the constructor loads the config once and registers
 * a ConfigChangeListener, so later updates reload it. SingletonHolder builds the shared instance
 * on first access.
 */
package app.lang;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import langconfig.ButtonData;

import java.util.regex.Pattern;

public class DynamicLangs {
    public ButtonData langsConfig;
    public java.util.regex.Pattern placeholderPattern;

    public final void loadDynamicLangs() {
        if (PatchProxy.applyVoid(this, DynamicLangs.class, "2")) {
            return;
        }
        // Each call replaces langsConfig with a fresh read.
        langsConfig = SwitchConfigManager.getInstance().getValue("dynamicLangsConfig", ButtonData.class, null);
    }

    public DynamicLangs() {
        if (PatchProxy.applyVoid(this, DynamicLangs.class, "1")) {
            return;
        }
        // Matches placeholders such as ${0}
        placeholderPattern = java.util.regex.Pattern.compile("\\$\\{\\d+\\}");
        Object result = PatchProxy.apply(null, DynamicLangs.class, "7");
        boolean enabled = result != PatchProxyResult.class ? ((Boolean) result).booleanValue()
                : SwitchConfigManager.getInstance().getBooleanValue("enableDynamicLangs", false);
        // When disabled, langsConfig stays null and no listener is registered.
        if (enabled) {
            loadDynamicLangs();
            ConfigChangeListener configChangeListener = new ConfigChangeListener(this);
            SwitchConfigManager.getInstance().addListener("dynamicLangsConfig", configChangeListener);
        }
    }

    public static class SingletonHolder {
        public static final DynamicLangs instance = new DynamicLangs();
    }
}
