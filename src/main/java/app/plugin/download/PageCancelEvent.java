/*
 * Payload for a user cancel on the installer page, with the UI type fixed to 2 and no extra
 * fields.
 */
package app.plugin.download;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PageCancelEvent extends PluginConfig2 {
    public PageCancelEvent(int pluginType, @NotNull List<String> pluginNames) {
        super(2, pluginType, pluginNames);
    }
}
