package session;

/** A live overlay's or share's session (app/live/overlay LiveOverlayActions, LiveShareController); nothing reads a member. */
public class SessionHolder {
}
