package sim;

import com.google.gson.annotations.SerializedName;

/**
 * Params of growth.simSetId (jsbridge2.JsBridge): the SIM subscription id to use from now on.
 */
public class SimSetIdParams {
    @SerializedName("id")
    public int mId;
}
