package testing;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Picture files for tests. */
public final class Images {
    private Images() {
    }

    /** Writes the image to the file as a PNG and gives the file. */
    public static File png(File file, Bitmap image) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
