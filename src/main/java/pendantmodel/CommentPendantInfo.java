package pendantmodel;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * The pendant pictures a comment author wears, on root comments and on sub-comments.
 */
public class CommentPendantInfo implements Serializable {

    @SerializedName("rootCommentPendantUrls")
    public CDNUrl[] mRootCommentPendantUrls;

    @SerializedName("subCommentPendantUrls")
    public CDNUrl[] mSubCommentPendantUrls;
}
