package featureconfig;

import com.google.gson.annotations.SerializedName;

/** The player part of the key config's features; no speed limit (0) until the server sends one. */
public class PlayerConfig {
    /** The highest download speed, in bits per second. */
    @SerializedName("maxSpeedbps")
    public int mMaxSpeedbps;
}
