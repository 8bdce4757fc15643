package network.keyconfig;

import com.google.gson.annotations.SerializedName;

import qo3.f_2;

/**
 * Both flags are false until assigned.
 */
public final class AllEnableFlags {
    @SerializedName("latlonAllEnable")
    @f_2
    public boolean latLonAllEnable;
    @SerializedName("llAllEnable")
    @f_2
    public boolean llAllEnable;
}
