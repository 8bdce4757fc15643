/*
 * Declares producers for a feed: one emits a File and also takes a share id, the other emits a
 * Bitmap built from an optional input bitmap.
 */
package app.share4;

import android.graphics.Bitmap;

import com.kwai.framework.model.feed.BaseFeed;
import androidx.annotation.NonNull;
import io.reactivex.Observable;

import java.io.File;

public interface ShareImageProvider {
    Observable<File> createFile(@NonNull BaseFeed feed, @NonNull String shareId, boolean isProcess, boolean limitGens);

    Observable<Bitmap> createBitmap(@NonNull BaseFeed feed, Bitmap bitmap, boolean limitGens, boolean local);
}
