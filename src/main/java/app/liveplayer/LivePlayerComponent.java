package app.liveplayer;

import java.util.List;

/**
 * The live component (stream and room) that a player shows, as JS hands it in the player's "src"
 * prop: the stream's id and its addresses, and how to decode it. The reporter's delegate hands it
 * to the session.
 */
public class LivePlayerComponent {
    public String liveStreamId;
    public List playUrls;
    public List liveAdaptiveManifests;
    public List multiResolutionPlayUrls;
    public List webRTCAdaptiveManifests;
    public boolean forceUseMinResolution;
    public boolean shouldUseHardwareDecoding;
    public com.kwai.framework.model.user.User author;
    public Object streamInfo;

    public String getLiveStreamId() {
        return liveStreamId;
    }

    /** The live's author; null when unknown. */
    public com.kwai.framework.model.user.User getAuthor() {
        return author;
    }

    /** The stream's info, reported as JSON; null when unknown. */
    public Object getStreamInfo() {
        return streamInfo;
    }
}
