package relation;

import com.google.gson.annotations.SerializedName;

/**
 * Social-relation settings stored as JSON under "socialRelationConfig".
 */
public class SocialRelationConfig {
    @SerializedName("enableManageFriends")
    public boolean enableManageFriends;

    public boolean getEnableManageFriends() {
        return enableManageFriends;
    }
}
