package app.phonelevel;

/**
 * The device-level (performance class) config from the server.
 */
public class PhoneLevelConfig {
}
