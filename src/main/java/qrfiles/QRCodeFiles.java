package qrfiles;

import com.kwai.framework.model.user.QCurrentUser;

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
}
