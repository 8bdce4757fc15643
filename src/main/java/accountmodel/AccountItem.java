/*
 * A saved device account that Gson reads and writes under the SerializedName keys, and Java
 * serialization under the fixed serialVersionUID; its public fields are set one by one by whoever
 * builds it.
 */
package accountmodel;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;
import java.io.Serializable;

/** An account saved on this device, to switch back to it later. */
public class AccountItem implements Serializable {
    /**
     * Kept at 1 so items stored earlier still deserialize after compatible changes; changing it
     * makes those older items fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored JSON uses these key strings, not the field names, so renaming a field is harmless but
     * changing a key loses the saved value.
     */
    @SerializedName("userId")
    public String mUserId;
    @SerializedName("bUserId")
    public String mBUserId;
    @SerializedName("nickName")
    public String mNickName;
    @SerializedName("avatar")
    public String mAvatar;
    @SerializedName("avatars")
    public CDNUrl[] mAvatars;
    @SerializedName("sex")
    public String mSex;
    @SerializedName("profileBgUrl")
    public String mProfileBgUrl;
    @SerializedName("profileBgUrls")
    public CDNUrl[] mProfileBgUrls;
    @SerializedName("kwaiId")
    public String mKwaiId;
    /**
     * AccountSwitchTracker.track copies every token field from mToken through mH5ServiceToken from
     * the current user.
     */
    @SerializedName("token")
    public String mToken;
    @SerializedName("securityToken")
    public String mSecurityToken;
    @SerializedName("tokenClientSalt")
    public String mTokenClientSalt;
    @SerializedName("passToken")
    public String mPassToken;
    @SerializedName("apiServiceToken")
    public String mApiServiceToken;
    @SerializedName("h5ServiceToken")
    public String mH5ServiceToken;
}
