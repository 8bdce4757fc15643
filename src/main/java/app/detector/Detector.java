/*
 * Declares an image detector that accepts a raw ByteBuffer frame with size, rotation and format, a
 * media Image with or without a Matrix, or a Bitmap. Each call returns a c_2 typed by the result.
 * Implementations are Closeable and observe a lifecycle.
 */
package app.detector;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import androidx.lifecycle.LifecycleObserver;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.c_2;

import java.io.Closeable;
import java.nio.ByteBuffer;

public interface Detector<TResult> extends Closeable, LifecycleObserver {

    @NonNull
    c_2<TResult> detectByteBuffer(
            @NonNull ByteBuffer data, int width, int height, int rotate, int format);

    @NonNull
    c_2<TResult> detectMediaImage(@NonNull Image image, int rotate);

    @NonNull
    c_2<TResult> detectMediaImageWithMatrix(
            @NonNull Image image, int rotate, @NonNull Matrix matrix);

    @NonNull
    c_2<TResult> detectBitmap(@NonNull Bitmap image, int rotate);

    int getPriority();
}
