package session;

/** A session built by app.session2.SessionFactory. */
public class Session {
}
