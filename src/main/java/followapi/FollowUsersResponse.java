package followapi;

import com.google.gson.annotations.SerializedName;
import com.kwai.framework.model.user.User;

import java.util.List;

/** The followed users changed since a request time, and the server's time to ask from next. */
public class FollowUsersResponse {
    @SerializedName("users")
    public List<User> users;
    @SerializedName("lastModified")
    public String lastModified;
}
