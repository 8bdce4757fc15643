package featureconfig;

/** The player part of the key config's features; no speed limit (0) until the server sends one. */
public class PlayerConfig {
    /** The highest download speed, in bits per second. */
    public int mMaxSpeedbps;
}
