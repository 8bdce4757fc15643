package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class PhotoPreviewParams implements Serializable {
    @SerializedName("photoId")
    public String mPhotoId;
    @SerializedName("panelType")
    public int panelType;
    @SerializedName("shareSubBiz")
    public String mShareSubBiz;

    @Override
    public String toString() {
        return "PhotoPreviewParams{mPhotoId=" + mPhotoId + ", panelType=" + panelType + ", mShareSubBiz=" + mShareSubBiz + "}";
    }
}
