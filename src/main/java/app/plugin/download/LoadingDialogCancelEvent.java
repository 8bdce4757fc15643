package app.plugin.download;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import serialization.JsonKey;

public final class LoadingDialogCancelEvent extends PluginConfig2 {
    @JsonKey("progress")
    public int progress;

    public LoadingDialogCancelEvent(int pluginType, @NotNull List<String> pluginNames, int progress) {
        super(1, pluginType, pluginNames);
        this.progress = progress;
    }
}
