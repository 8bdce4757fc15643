package postevent;

/** A page closed the guide with this id. */
public class GuideClosedEvent {
    public final String mGuideId;

    public GuideClosedEvent(String guideId) {
        mGuideId = guideId;
    }
}
