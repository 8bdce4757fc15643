package corona;

import com.google.gson.annotations.SerializedName;

/**
 * The stored start-up config of the app's video area ("coronaConfig"), as far as the share panel
 * reads it.
 */
public class CoronaConfig {

    /** The share panel's backup data, as JSON text. */
    @SerializedName("sharePanelBackup")
    public String sharePanelBackup;

    public String getSharePanelBackup() {
        return sharePanelBackup;
    }
}
