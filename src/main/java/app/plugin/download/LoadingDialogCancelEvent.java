/*
 * Payload for a user cancel on the loading dialog. The UI type is fixed to 1, and the progress at
 * the moment of cancelling is added under the JSON name "progress".
 */
package app.plugin.download;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class LoadingDialogCancelEvent extends PluginConfig2 {
    @SerializedName("progress")
    public int progress;

    public LoadingDialogCancelEvent(int pluginType, @NotNull List<String> pluginNames, int progress) {
        super(1, pluginType, pluginNames);
        this.progress = progress;
    }
}
