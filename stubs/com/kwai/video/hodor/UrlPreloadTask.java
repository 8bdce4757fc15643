package com.kwai.video.hodor;

import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the native engine's preload of one media URL (the engine is not here): submit
 * downloads the first preload-bytes of the URL (all of it when no limit is set) into the media
 * cache folder on the engine's one worker thread, then reports FINISHED (1), FAILED (3) or
 * CANCELLED (2) to the task's cache callback.
 */
public abstract class UrlPreloadTask extends AbstractHodorPreloadTask {
    private static final ExecutorService ENGINE = Executors.newSingleThreadExecutor();

    public final String url;
    public final String cacheKey;
    public long preloadBytes;
    private volatile boolean cancelled;

    protected UrlPreloadTask(String url, String cacheKey) {
        this.url = url;
        this.cacheKey = cacheKey != null ? cacheKey : keyOf(url);
    }

    public void setPreloadBytes(long bytes) {
        this.preloadBytes = bytes;
    }

    @Override
    public void submit() {
        ENGINE.execute(this::download);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    private void download() {
        AcCallBackInfo info = new AcCallBackInfo();
        info.cacheKey = cacheKey;
        AwesomeCacheCallback callback = getAwesomeCacheCallback();
        try {
            URLConnection connection = new URL(url).openConnection();
            if (mConnectTimeoutMs > 0) {
                connection.setConnectTimeout(mConnectTimeoutMs);
            }
            File dir = new File(HodorConfig.getMediaDirFullPath());
            dir.mkdirs();
            long limit = preloadBytes > 0 ? preloadBytes : Long.MAX_VALUE;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, cacheKey))) {
                byte[] buffer = new byte[8192];
                int read;
                while (!cancelled && info.progressPosition < limit && (read = in.read(buffer)) > 0) {
                    int take = (int) Math.min(read, limit - info.progressPosition);
                    out.write(buffer, 0, take);
                    info.progressPosition += take;
                }
            }
            info.totalBytes = connection.getContentLengthLong();
            info.taskState = cancelled ? 2 : 1;
        } catch (Exception e) {
            info.taskState = 3;
        }
        if (callback != null) {
            callback.onDownloadFinish(info);
            callback.onSessionProgress(info);
        }
    }

    static String keyOf(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(String.valueOf(url).hashCode());
        }
    }
}
