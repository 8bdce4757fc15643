package playview;

/** A live play view a plugin builds (app/live/overlay LiveAudienceViewFactory, LiveVoicePartyController); nothing calls a member. */
public class LivePlayView {
}
