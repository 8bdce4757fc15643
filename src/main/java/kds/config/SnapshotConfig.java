/*
 * Serializable snapshot settings whose fields map to JSON keys through @SerializedName. A new
 * instance starts disabled, with version code "0" and a fixed script string.
 */
package kds.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SnapshotConfig implements Serializable {

    @SerializedName("enable")
    public boolean enable = false;

    @SerializedName("versionCode")
    public String versionCode = "0";

    @SerializedName("jsString")
    public String jsString = "var snapshotScript = 1; snapshotScript;";

    public static final long serialVersionUID = -3536066849000966677L;
}
