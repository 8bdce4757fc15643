/*
 * Gson fills these fields from a page's JSON request by the keys in their SerializedName
 * annotations; InputData nests the vendor's values and a KSFaceInfo block.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** A page's request for a real-name face check: the page callback and the vendor's inputs. */
public class JsVerifyRealNameInfoParams {
    @SerializedName("callback")
    public String mCallback;
    @SerializedName("inputData")
    public InputData mInputData;

    public static class InputData {
        @SerializedName("orderNo")
        public String mOrderNo;
        @SerializedName("faceId")
        public String mFaceId;
        @SerializedName("sign")
        public String mSign;
        @SerializedName("nonce")
        public String mNonce;
        @SerializedName("userId")
        public String mUserId;
        @SerializedName("ksFaceInfo")
        public KSFaceInfo mKSFaceInfo;

        /**
         * These fields carry no SerializedName, so Gson matches JSON keys to the field names as
         * written; renaming a field changes which key it reads.
         */
        public static class KSFaceInfo {
            public String bizName;
            public String verifyId;
            public String verifyToken;
            public String serverDomain;
        }
    }
}
