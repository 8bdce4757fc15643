package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a web bridge call (see jsbridge.DeviceBridge).
 */
public class SimInfo {
    @SerializedName("operator")
    public String mOperator;
    @SerializedName("operatorName")
    public String mOperatorName;
}
