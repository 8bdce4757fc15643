package audience;

/** Hears what the audience view does (app/live/overlay/LiveAudienceViewFactory); nothing calls a member. */
public interface AudienceListener {
}
