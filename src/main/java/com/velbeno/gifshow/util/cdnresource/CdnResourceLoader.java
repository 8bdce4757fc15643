package com.velbeno.gifshow.util.cdnresource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import env.AppEnvironment;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches CDN resources (such as the refresh-loading resource) into the app's files, one fetch at a
 * time, and keeps the last one fetched.
 */
public final class CdnResourceLoader {

    private static final CdnResourceLoader INSTANCE = new CdnResourceLoader();

    public final LoadingState loadingState = new LoadingState();
    public File loadingResource;
    private final OkHttpClient client = new OkHttpClient();

    public static CdnResourceLoader getInstance() {
        return INSTANCE;
    }

    /** Downloads url into the files folder named by dir; the file is named after the url's last segment. */
    public File fetch(String dir, String url) throws IOException {
        File folder = new File(AppEnvironment.getAppContext().getFilesDir(), dir);
        folder.mkdirs();
        String name = url.substring(url.lastIndexOf('/') + 1);
        File file = new File(folder, name.isEmpty() ? "resource" : name);
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("fetch failed: " + response.code() + " " + url);
            }
            try (InputStream in = response.body().byteStream()) {
                java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return file;
    }

    /** Whether a fetch is running. */
    public static final class LoadingState {
        private volatile boolean loading;

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }
}
