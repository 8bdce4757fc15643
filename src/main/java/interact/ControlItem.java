package interact;

/** One control of a live room's voice party (app/live/overlay/LiveVoicePartyController); nothing reads a member. */
public class ControlItem {
}
