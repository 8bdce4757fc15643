package sharepanel;

/** The live room's share dialog (app/live/overlay/LiveShareController); nothing calls a member. */
public class ShareDialog {
}
