package f40;

/**
 * Stand-in for the partner-app authorisation SDK's request (outside code): the asking app, the
 * response type, the version and the partner apps that may answer.
 */
public final class AuthRequest {
    public final String appId;
    public final String responseType;
    public final int version;
    public final String[] partnerApps;

    AuthRequest(Builder builder) {
        appId = builder.appId;
        responseType = builder.responseType;
        version = builder.version;
        partnerApps = builder.partnerApps;
    }

    public static final class Builder {
        String appId;
        String responseType;
        int version;
        String[] partnerApps;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setResponseType(String responseType) {
            this.responseType = responseType;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setPartnerApps(String[] partnerApps) {
            this.partnerApps = partnerApps;
            return this;
        }

        public AuthRequest build() {
            return new AuthRequest(this);
        }
    }
}
