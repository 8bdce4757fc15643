package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer to a batch share-id request: the share ids it knows.
 */
public class ShareIdResponse {

    @SerializedName("shareIds")
    public List<String> shareIds;
}
