package socialparams;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The users whose remarks (aliases) a page asks for (social.FriendApi.getAliasByUserIds). */
public class AliasQueryParams {
    @SerializedName("userIds")
    public List<String> mUserIds;
}
