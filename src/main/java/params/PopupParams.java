package params;

/** What a photo page popup shows (PopupHost.showPopup). */
public class PopupParams {
}
