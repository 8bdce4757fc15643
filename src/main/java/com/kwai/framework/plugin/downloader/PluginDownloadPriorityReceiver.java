package com.kwai.framework.plugin.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Applies plugin download priorities in the process that downloads, when split mode is off: one
 * plugin's ("plugin_name", "priority"), or every known plugin's ("update_all_plugins").
 */
public final class PluginDownloadPriorityReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion();

    @Override
    public void onReceive(Context context, Intent intent) {
        PluginDownloadExtension extension = PluginDownloadExtension.INSTANCE;
        if (intent.getBooleanExtra("update_all_plugins", false)) {
            for (Map.Entry<String, PluginDownloadExtension.PluginDownloadInfo> e
                    : PluginDownloadExtension.pluginInfoMap.entrySet()) {
                extension.applyPriority(e.getKey(), e.getValue().getPriority());
            }
            return;
        }
        String pluginName = intent.getStringExtra("plugin_name");
        if (pluginName != null) {
            extension.applyPriority(pluginName, intent.getIntExtra("priority", 0));
        }
    }

    /** The senders' side; PluginDownloadExtension builds the intents itself. */
    public static final class Companion {
        private Companion() {
        }
    }
}
