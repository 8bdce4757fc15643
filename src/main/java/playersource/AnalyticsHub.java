package playersource;

/** What the player reports along with its statistics. */
public final class AnalyticsHub {
    private AnalyticsHub() {
    }

    /** Which CDNs served the photo (photourl.PhotoUrlUtils.getSpeedInfo). */
    public static class SpeedInfo {
        public String info;
    }
}
