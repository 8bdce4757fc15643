/*
 * Carries ad tracks, llsid, sourceType and logExtData fields that Gson fills from the annotated
 * JSON keys. The fixed serialVersionUID keeps Java-serialized copies readable across builds whose
 * fields stay compatible.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.ads.PhotoAdvertisement;

import java.io.Serializable;
import java.util.List;

public class AdMetadata implements Serializable {

    public static final long serialVersionUID = -3421113862435896478L;

    @SerializedName("adTracks")
    public List<PhotoAdvertisement.Track> mTrackInfos;

    @SerializedName("llsid")
    public String mLlsid;

    @SerializedName("sourceType")
    public int mSourceType;

    @SerializedName("logExtData")
    public String logExtData;

}
