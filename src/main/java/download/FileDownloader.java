/*
 * Fetches a file synchronously with OkHttp, streaming it into dist plus ".tmp" while reporting
 * byte counts, then checks the optional md5 and renames the temporary file onto dist. dist is only
 * touched after the whole body is written and checked. downloadAsync runs the same method on the
 * IO pool and just logs a failure.
 */
package download;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.task.TaskExecutors;
import hashing.Md5Util;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a plugin's file over HTTP into a temporary file next to dist, checks its md5 when one
 * is given, then moves it to dist. downloadAsync does the same on the IO pool and returns at once.
 */
public class FileDownloader implements Downloader {
    /**
     * A single client is shared by every download made through this instance.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public void download(String pluginId, int pluginVersion, String url, String dist, String md5,
            ProgressListener callback) throws IOException {
        File target = new File(dist);
        File parent = target.getAbsoluteFile().getParentFile();
        // Missing parent folders are created first; if that fails, nothing is fetched.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        File temp = new File(target.getPath() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download of " + pluginId + " failed: HTTP " + response.code());
            }
            // OkHttp gives -1 when the length is unknown, and that value reaches onProgress as the
            // total.
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (callback != null) {
                        // Progress is reported after each buffer is written, on the downloading
                        // thread.
                        callback.onProgress(done, total);
                    }
                }
            }
        }
        // The hash is compared ignoring case. A null or empty md5 skips the check, and a mismatch
        // deletes the temporary file.
        if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(Md5Util.md5(temp))) {
            temp.delete();
            throw new IOException("md5 mismatch for " + pluginId + " " + pluginVersion);
        }
        // renameTo onto an existing file behaves differently per platform, so the old file is
        // removed first.
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot move the download to " + dist);
        }
    }

    @Override
    public void downloadAsync(String pluginId, int pluginVersion, String url, String dist, String md5,
            ProgressListener callback) {
        TaskExecutors.getIoPool().execute(() -> {
            try {
                download(pluginId, pluginVersion, url, dist, md5, callback);
            } catch (IOException e) {
                // The error goes no further than the log; the callback only ever hears progress.
                android.util.Log.w("FileDownloader", "pre-download of " + pluginId + " failed", e);
            }
        });
    }
}
