package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One plugin of the remote plugin config: its name, version ("a.b.c.d") and download addresses. */
public class RemotePlugin {
    @SerializedName("name")
    public String name;

    @SerializedName("version")
    public String version;

    @SerializedName("urls")
    public List<String> urls;

    /** The build number: the version's last part, or 0 when it is missing or not a number. */
    public int versionCode() {
        if (version == null) {
            return 0;
        }
        try {
            return Integer.parseInt(version.substring(version.lastIndexOf('.') + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return name + "@" + version + " " + urls;
    }
}
