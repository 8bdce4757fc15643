/*
 * Decodes a bitmap from an absolute file path. On Android 11 (API R) and above it first asks
 * MediaFileUtil.queryMediaUri for the file's MediaStore Uri and decodes the stream opened from it.
 * With no Uri, below that level, or after an exception on the stream path, it decodes the file
 * directly. Exceptions on either path are logged, not thrown.
 */
package app.util3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.InputStream;

import androidx.annotation.NonNull;

import media.UriStreams;

public class MediaBitmapLoader {
    public static Bitmap decodeFileLowApi(final String pathName, final BitmapFactory.Options opts) {
        Bitmap decodeFile = null;
        try {
            // A file that cannot be decoded, or an exception, leaves the result null.
            decodeFile = BitmapFactory.decodeFile(pathName, opts);
        } catch (Exception e) {
            CommonUtilTag.getInstance().logException("MediaFileUtils", "decodeBitmapLowApiImpl", e);
        }
        return decodeFile;
    }

    public static Bitmap decodeBitmap(@NonNull final String bizType, @NonNull final String absolutePath, @NonNull final BitmapFactory.Options options) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final Uri queryMediaUri = MediaFileUtil.queryMediaUri(bizType, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, absolutePath);
            if (queryMediaUri != null) {
                // try-with-resources closes the stream even when decoding throws, and exceptions
                // from opening are caught too.
                try (InputStream in = UriStreams.open(queryMediaUri)) {
                    // A null result from the stream is returned as is, without trying the file
                    // path.
                    return BitmapFactory.decodeStream(in, null, options);
                } catch (Exception e) {
                    CommonUtilTag.getInstance().logException("MediaFileUtils", "decodeBitmap", e);
                }
            }
        }
        // Reached below API R, when no Uri was found, or after the stream path threw.
        return decodeFileLowApi(absolutePath, options);
    }
}
