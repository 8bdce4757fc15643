/*
 * Cover data kept as Serializable and filled by Gson: text from the key "text" and cover layer CDN
 * URLs from "coverLayerUrls".
 */
package model.cdn;

import com.velbeno.gifshow.model.CDNUrl;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoverInfo implements Serializable {
    public static final long serialVersionUID = -41324887184556027L;

    @SerializedName("text")
    public String mText;

    @SerializedName("coverLayerUrls")
    public CDNUrl[] mCoverLayerUrls;
}
