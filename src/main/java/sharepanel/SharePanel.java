package sharepanel;

/** The live room's share panel (app/live/overlay/LiveShareController); nothing calls a member. */
public class SharePanel {
}
