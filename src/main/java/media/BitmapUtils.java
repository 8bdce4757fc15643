package media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import env.AppEnvironment;

/** Bitmap reading. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The image at uri, or null when it cannot be read. */
    public static Bitmap decodeUri(Uri uri) {
        try (InputStream in = AppEnvironment.getAppContext().getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
