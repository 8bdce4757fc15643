package sim;

import com.google.gson.annotations.SerializedName;

/**
 * Params of growth.simAccount / simUserInfo (jsbridge2.JsBridge): the carrier login type asked for.
 */
public class SimAccountParams {
    @SerializedName("type")
    public int mType;
}
