package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One music entry picked for the page: its id and music type. */
public class MusicInfoResult implements Serializable {
    @SerializedName("musicId")
    public String mMusicId;
    @SerializedName("musicType")
    public int mMusicType;

    public MusicInfoResult(String musicId, int musicType) {
        mMusicId = musicId;
        mMusicType = musicType;
    }

    @Override
    public String toString() {
        return "MusicInfoResult{musicId=" + mMusicId + ", musicType=" + mMusicType + "}";
    }
}
