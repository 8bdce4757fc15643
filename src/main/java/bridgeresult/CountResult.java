package bridgeresult;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A bridge call's answer with its result code and an optional message. */
public class CountResult implements Serializable {
    @SerializedName("result")
    public int mResult;
    @SerializedName("message")
    public String mMessage;

    public CountResult(int result, String message) {
        mResult = result;
        mMessage = message;
    }
}
