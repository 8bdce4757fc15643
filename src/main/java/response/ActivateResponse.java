package response;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.gifshow.network.freetraffic.model.DeviceStat;

/** The reply of the free-traffic activate call. */
public class ActivateResponse {
    @SerializedName("deviceStat")
    public DeviceStat mDeviceStat;
}
