package bridgebeans;

import com.google.gson.annotations.SerializedName;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * Log info of the page (tool.getClientLogInfo / setClientLogCurrentUrl): current and refer url packages, the refer element, the session.
 */
public class ClientLogInfo {
    @SerializedName("currentUrlPackage")
    public ClientEvent.UrlPackage mCurrentUrlPackage;
    @SerializedName("referUrlPackage")
    public ClientEvent.UrlPackage mReferUrlPackage;
    @SerializedName("referElementPackage")
    public ClientEvent.ElementPackage mReferElementPackage;
    @SerializedName("sessionId")
    public String mSessionId;
}
