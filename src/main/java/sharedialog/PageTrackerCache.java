package sharedialog;

/**
 * Share dialog that opens the dialog's own link (show type 105).
 */
public class PageTrackerCache extends ShareDialogModel {
    public String mDialogKwaiUrl;
}
