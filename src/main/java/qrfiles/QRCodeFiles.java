package qrfiles;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;

import locator.ServiceLocator;
import storage.DirectoryProvider;

/**
 * Where the current user's QR code images are kept.
 */
public final class QRCodeFiles {

    private QRCodeFiles() {
    }

    /** The current user's QR code image, qrcode_<user id>.jpg in the app's folder. */
    public static File getCodeImageFile() {
        return new File(((DirectoryProvider) ServiceLocator.get(-1504323719)).getDirectory(),
                String.format("qrcode_%s.jpg", QCurrentUser.me().getId()));
    }

    /**
     * The current user's card image, unless a patch supplies the file. The name embeds the user's
     * id, so an id of 42 gives qrcode_card_42.jpg.
     */
    public static File getCardImageFile() {
        Object cardFilePatch = PatchProxy.apply(null, QRCodeFiles.class, "7");
        if (cardFilePatch != PatchProxyResult.class) {
            return (File) cardFilePatch;
        }
        return new File(((DirectoryProvider) ServiceLocator.get(-1504323719)).getDirectory(),
                String.format("qrcode_card_%s.jpg", QCurrentUser.me().getId()));
    }
}
