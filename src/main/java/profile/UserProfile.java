package profile;

/** The signed-in user's profile as the key config delivers it. */
public class UserProfile {
    public String mUserId;
    public String mUserName;
    public String mHeadUrl;
}
