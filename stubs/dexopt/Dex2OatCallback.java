package dexopt;

import toggle.Dex2OatApi;
import trigger.TriggerApi;

/** Stand-in for the plugin host's (Dva) callback told how each dex2oat switch and run ended. */
public interface Dex2OatCallback {
    void onDisable(String pluginName, Dex2OatApi.Result result);

    void onRestore(String pluginName, Dex2OatApi.Result result);

    void onTrigger(String pluginName, TriggerApi.TriggerResult result, long spentMs);
}
