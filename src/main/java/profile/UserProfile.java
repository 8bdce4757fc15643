package profile;

import com.google.gson.annotations.SerializedName;

/** The signed-in user's profile as the key config delivers it. */
public class UserProfile {
    @SerializedName("userId")
    public String mUserId;
    @SerializedName("userName")
    public String mUserName;
    @SerializedName("headUrl")
    public String mHeadUrl;
}
