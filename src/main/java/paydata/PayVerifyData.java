package paydata;

/**
 * The payment side's verification requests.
 */
public final class PayVerifyData {

    private PayVerifyData() {
    }

    /** A face check for a payment order, as the payment server signed it. */
    public static class FaceParams {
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
