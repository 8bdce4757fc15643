/*
 * Serializable flag filled by Gson from the JSON key isMusicMuted. It stays false when the key is
 * absent.
 */
package model.cdn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MusicMuteInfo implements Serializable {
    public static final long serialVersionUID = 2708687663027852091L;

    @SerializedName("isMusicMuted")
    public boolean mIsNeedMuted;
}
