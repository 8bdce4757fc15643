/*
 * Gson-mapped holder for only the refresh version, defaulting to 0.
 */
package app.config.switches;

import com.google.gson.annotations.SerializedName;

public class SwitchRefreshConfig {
    @SerializedName("kswitchRefreshVersion")
    public long mSwitchRefreshVersion;
}
