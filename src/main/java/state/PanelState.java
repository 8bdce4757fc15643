package state;

/** The state of the live room's bottom bar (app.live.overlay.LiveBottomBarController). */
public class PanelState {
}
