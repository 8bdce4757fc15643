package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a web bridge call (see jsbridge.LegacyBridge).
 */
public class FaceRecognitionResult {
    @SerializedName("result")
    public int mResult;
    @SerializedName("verificationType")
    public String mVerificationType;
    @SerializedName("checkToken")
    public String mCheckToken;
}
