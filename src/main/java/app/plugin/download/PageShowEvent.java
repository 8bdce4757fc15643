/*
 * Payload for the installer page being shown, with the UI type fixed to 2 and no extra fields.
 */
package app.plugin.download;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PageShowEvent extends PluginConfig2 {
    public PageShowEvent(int pluginType, @NotNull List<String> pluginNames) {
        super(2, pluginType, pluginNames);
    }
}
