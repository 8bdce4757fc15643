package search;

import com.velbeno.plugin.qrcode.api.fragment.QRCodeDialogFragment;

/** The picture search's result dialog of a commodity scan page: at most one is shown, the last one opened. */
public class SearchPictureHelper {
    public QRCodeDialogFragment dialog;
}
