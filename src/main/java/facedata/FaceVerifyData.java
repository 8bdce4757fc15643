package facedata;

/**
 * The face verification service's requests.
 */
public final class FaceVerifyData {

    private FaceVerifyData() {
    }

    /** One face check: the order, the person and the signed open-API values. */
    public static class VerifyParams {
        public String mOpenApiAppVersion;
        public String mIdType;
        public String mOrderNo;
        public String mOpenApiSign;
        public String mOpenApiUserId;
        public String mUserName;
        public String mIdentity;
        public String mResult;
        public String mClientIp;
        public String mOpenApiNonce;
        public String mKeyLicence;
        public String mOpenApiAppId;
        public String mFaceId;
    }
}
