/*
 * Serializable config entry with a name, a data string and an integer version, filled by Gson from
 * the JSON keys name, data and version.
 */
package app.cdn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigEntry implements Serializable {

    public static final long serialVersionUID = -2219908234330174901L;

    @SerializedName("data")
    public String mData;

    @SerializedName("name")
    public String mName;

    @SerializedName("version")
    public int version;
}
