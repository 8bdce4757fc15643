package gameparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a game task page sends when it asks for an image: the game, its request param for the post,
 * the text the editor keeps, and the page's JavaScript callback.
 */
public class KrnInitCommonParams implements Serializable {
    @SerializedName("gameId")
    public String gameId;
    @SerializedName("requestParam")
    public String mRequestParam;
    @SerializedName("immutableText")
    public String immutableText;
    @SerializedName("callback")
    public String mCallback;
}
