package dd0;

/**
 * An egg: the video it plays and the config it was given.
 */
public class StargateEggModel {
    public VideoConfig videoConfig;
    public PopupConfig baseConfig;

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public PopupConfig getBaseConfig() {
        return baseConfig;
    }
}
