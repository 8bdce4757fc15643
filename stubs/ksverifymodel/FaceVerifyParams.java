package ksverifymodel;

/** Stand-in for the in-house face verify SDK's request: business, verify id and token, server. */
public class FaceVerifyParams {
    public final String bizName;
    public final String verifyId;
    public final String verifyToken;
    public final String serverDomain;

    public FaceVerifyParams(String bizName, String verifyId, String verifyToken, String serverDomain) {
        this.bizName = bizName;
        this.verifyId = verifyId;
        this.verifyToken = verifyToken;
        this.serverDomain = serverDomain;
    }
}
