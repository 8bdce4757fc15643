package bridgebeans;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Result of tool.getAllCommonParams: the request common params, less the filtered keys.
 */
public class CommonParams {
    @SerializedName("result")
    public int mResult;
    public Map<String, String> params;
}
