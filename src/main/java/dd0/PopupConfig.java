package dd0;

/**
 * How one popup request is shown: its scene, activity, and whether outside clicks, back and the
 * builder's offsets apply.
 */
public class PopupConfig {
    public String sceneType;
    public String sceneId;
    public ActivityInfo activityInfo;
    public boolean disableClick;
    public boolean disableBack;
    public boolean zeroOffset;

    public String getSceneType() {
        return sceneType;
    }

    public String getSceneId() {
        return sceneId;
    }

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public boolean isZeroOffset() {
        return zeroOffset;
    }
}
