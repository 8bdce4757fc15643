package panel;

/** An item of the live room's bottom bar (app.live.overlay.LiveBottomBarController). */
public class PanelItem {
}
