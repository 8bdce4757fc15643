/*
 * Payload for the loading dialog being shown. The UI type is fixed to 1, and it carries only the
 * common plugin type and names.
 */
package app.plugin.download;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LoadingDialogShowEvent extends PluginConfig2 {
    public LoadingDialogShowEvent(int pluginType, @NotNull List<String> pluginNames) {
        super(1, pluginType, pluginNames);
    }
}
