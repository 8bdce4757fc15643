package media;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

import env.AppEnvironment;

/** Opens content the app can read by Uri. */
public final class UriStreams {

    private UriStreams() {
    }

    public static InputStream open(Uri uri) throws FileNotFoundException {
        return AppEnvironment.getAppContext().getContentResolver().openInputStream(uri);
    }
}
