package dd0;

/**
 * The operation activity a popup belongs to.
 */
public class ActivityInfo {
    public String mActivityId;
}
