package network.keyconfig;

import profile.UserProfile;

/** The base part of the key config the server sends: its clock at the time it answered. */
public class BaseConfig {
    public Long mServerTimestamp;

    public UserProfile mUserProfile;

    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    public Long getServerTimestamp() {
        return mServerTimestamp;
    }
}
