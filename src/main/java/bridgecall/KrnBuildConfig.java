package bridgecall;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The answer of a bridge call that succeeded: result 1. */
public class KrnBuildConfig implements Serializable {
    @SerializedName("result")
    public int mResult = 1;
}
