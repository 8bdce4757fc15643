package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Params of one post bridge call, read from the page's JSON. */
public class AtlasParams implements Serializable {
    @SerializedName("imagePaths")
    public List<String> mImagePaths;

    @Override
    public String toString() {
        return "AtlasParams{mImagePaths=" + mImagePaths + "}";
    }
}
