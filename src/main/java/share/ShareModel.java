package share;

/** What a live room shares (app/live/overlay/LiveShareController); nothing reads a member. */
public class ShareModel {
}
