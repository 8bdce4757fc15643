package f40;

/**
 * Stand-in for the partner-app authorisation SDK's request (outside code): the asking app, the
 * response type, the version and the partner apps that may answer.
 */
public final class b_2 {
    public final String appId;
    public final String responseType;
    public final int version;
    public final String[] partnerApps;

    b_2(a_2 builder) {
        appId = builder.appId;
        responseType = builder.responseType;
        version = builder.version;
        partnerApps = builder.partnerApps;
    }

    public static final class a_2 {
        String appId;
        String responseType;
        int version;
        String[] partnerApps;

        public a_2 f(String appId) {
            this.appId = appId;
            return this;
        }

        public a_2 b(String responseType) {
            this.responseType = responseType;
            return this;
        }

        public a_2 d(int version) {
            this.version = version;
            return this;
        }

        public a_2 e(String[] partnerApps) {
            this.partnerApps = partnerApps;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
