package albumkit;

import android.graphics.Bitmap;

import java.io.File;

import utils.ImageSize;

/** What the album reads of its images: their size and a thumbnail. */
public interface ImageInfoProvider {
    ImageSize readImageSize(String file);

    Bitmap decodeThumbnail(File file, int maxSize);
}
