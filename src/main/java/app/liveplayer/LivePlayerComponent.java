package app.liveplayer;

/**
 * The live component (stream and room) that a player shows; the reporter's delegate hands it to
 * the session.
 */
public interface LivePlayerComponent {

    String getLiveStreamId();

    /** The live's author; null when unknown. */
    com.kwai.framework.model.user.User getAuthor();

    /** The stream's info, reported as JSON; null when unknown. */
    Object getStreamInfo();
}
