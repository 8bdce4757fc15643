package loginmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The third-party identity that a login answer carries when the phone must be bound first. */
public class PlatformTokenInfo implements Serializable {
    @SerializedName("platformId")
    public String mPlatformId;
    @SerializedName("platformUserId")
    public String mPlatformUserId;
    @SerializedName("authToken")
    public String mAuthToken;
    @SerializedName("identityToken")
    public String mIdentityToken;
}
