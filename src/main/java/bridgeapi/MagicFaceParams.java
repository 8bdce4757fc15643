package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class MagicFaceParams implements Serializable {
    @SerializedName("magicFaceId")
    public String mMagicFaceId;

    @Override
    public String toString() {
        return "MagicFaceParams{mMagicFaceId=" + mMagicFaceId + "}";
    }
}
