package audience;

/** The audience view a live plugin builds (app/live/overlay/LiveAudienceViewFactory); nothing calls a member. */
public class AudienceView {
}
