/*
 * Gson-mapped holder for two boolean enable flags, each bound to its own JSON key.
 */
package network.keyconfig;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class AllEnableFlags {
    @SerializedName("latlonAllEnable")
    @JvmField
    public boolean latLonAllEnable;
    @SerializedName("llAllEnable")
    @JvmField
    public boolean llAllEnable;
}
