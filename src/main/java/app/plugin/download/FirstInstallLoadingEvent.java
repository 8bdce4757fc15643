/*
 * Gson payload for the first-installation loading event. On top of the common plugin fields it
 * adds the cancel flag, progress, install state and dex2oat flag under snake_case JSON names.
 * DialogCancelTask fills it, taking dex2oatDisabled from the plugin's entry in firstInstallFlags.
 */
package app.plugin.download;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class FirstInstallLoadingEvent extends PluginConfig2 {
    @SerializedName("user_cancelled")
    public boolean userCancelled;
    @SerializedName("progress")
    public int progress;
    @SerializedName("plugin_installed")
    public boolean pluginInstalled;
    @SerializedName("dex2oat_disabled")
    public boolean dex2oatDisabled;

    /**
     * uiType is passed in as given rather than fixed, because this event can come from a dialog
     * (1), a page (2) or an unknown UI (-1).
     */
    public FirstInstallLoadingEvent(int uiType, int pluginType, @NotNull List<String> pluginNames, boolean userCancelled, int progress,
            boolean pluginInstalled, boolean dex2oatDisabled) {
        super(uiType, pluginType, pluginNames);
        this.userCancelled = userCancelled;
        this.progress = progress;
        this.pluginInstalled = pluginInstalled;
        this.dex2oatDisabled = dex2oatDisabled;
    }
}
