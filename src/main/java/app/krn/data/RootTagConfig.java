/*
 * Gson-mapped pair of an integer root tag and an enabled flag.
 */
package app.krn.data;

import com.google.gson.annotations.SerializedName;

public class RootTagConfig {

    @SerializedName("rootTag")
    public int rootTag;

    @SerializedName("enabled")
    public boolean enabled;
}
