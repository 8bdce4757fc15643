/*
 * save runs copyToGallery on the IO scheduler and, back on the main thread, has the media scanner
 * index the new file or toasts the error's message. copyToGallery copies imagePath when that file
 * exists and otherwise downloads imageUrl with OkHttp, writing in either case to a timestamped
 * name in the camera folder.
 */
package app.saver;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import app.photo.download.PhotoDownloader;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a previewed image to the gallery (the camera folder): a local file is copied, else the
 * image is downloaded from its URL. Saves still running are dropped on release.
 */
public class ImageSaver {
    private final CompositeDisposable pending = new CompositeDisposable();

    public void save(String imageUrl, String imagePath, Activity activity) {
        pending.add(Single.fromCallable(() -> copyToGallery(imageUrl, imagePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null),
                        error -> Toast.makeText(activity, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show()));
    }

    static File copyToGallery(String imageUrl, String imagePath) throws Exception {
        File dir = PhotoDownloader.getCameraDir();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("no gallery folder " + dir);
        }
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (imagePath != null && new File(imagePath).exists()) {
            Files.copy(new File(imagePath).toPath(), target.toPath());
            return target;
        }
        // The response, its body stream and the output file close in reverse order when the block
        // ends, even on failure.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(imageUrl).build()).execute();
             InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(target)) {
            // This check runs after the output file is opened, so a failed status leaves an empty
            // file for the catch to delete.
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Removing the partial file keeps broken images out of the camera folder before the
            // error reaches save's toast.
            target.delete();
            throw e;
        }
        return target;
    }

    public void release() {
        // clear disposes each pending subscription so no scan or toast follows, yet keeps pending
        // usable for later saves.
        pending.clear();
    }
}
