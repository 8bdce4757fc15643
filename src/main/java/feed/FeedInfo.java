package feed;

/** The feed an audience view shows (app/live/overlay/LiveAudienceViewFactory); nothing reads a member. */
public class FeedInfo {
}
