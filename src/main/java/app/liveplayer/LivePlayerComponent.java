package app.liveplayer;

/**
 * The live component (stream and room) that a player shows; the reporter's delegate hands it to
 * the session.
 */
public interface LivePlayerComponent {
}
