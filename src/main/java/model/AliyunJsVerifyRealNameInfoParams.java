package model;

import com.google.gson.annotations.SerializedName;

/** A page's request for an Aliyun face check: the page callback, the certify id and video mode. */
public class AliyunJsVerifyRealNameInfoParams {
    @SerializedName("callback")
    public String mCallback;
    @SerializedName("inputData")
    public InputData mInputData;

    public static class InputData {
        @SerializedName("certifyId")
        public String mCertifyId;
        @SerializedName("useVideo")
        public boolean mAliyunUseVideo;
    }
}
