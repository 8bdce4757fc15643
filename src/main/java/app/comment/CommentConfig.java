/*
 * Carries a comment configuration that Gson fills from the JSON keys maxShowCommentLimit and
 * userMatchedFeature, and is Serializable so it can be passed whole.
 */
package app.comment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentConfig implements Serializable {
    public static final long serialVersionUID = -2558055006837042699L;

    @SerializedName("maxShowCommentLimit")
    public int mMaxShowCommentLimit;

    @SerializedName("userMatchedFeature")
    public List<Object> mUserMatchedFeatures;

}
