package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Result of tool.getParamWithKey: the value of one common param.
 */
public class ParamValue {
    @SerializedName("result")
    public int mResult;
    public String value;
}
