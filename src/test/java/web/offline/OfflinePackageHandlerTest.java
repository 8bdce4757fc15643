/*
 * Exercises the offline package handler without a network. LocalDownloads answers every download
 * by copying one prepared zip into the request's target, and waitFor polls for results that may
 * arrive after a call returns. The first test sends package params whose md5 matches that zip and
 * waits for the match info built from its manifest. It then checks the stored zip and the list
 * loader's count, and cleans the package by id. The second test has no downloader and expects the
 * package to be marked invalid. tearDown clears the process-wide downloader so one test's setting
 * cannot leak into the next.
 */
package web.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.download.DownloadListener;
import app.download.DownloadManager2;
import app.download.DownloadRequest;
import app.download.DownloadTask2;
import app.yoda.storage.HyListLoader;
import azeroth.Azeroth2;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;
import model.MatchInfo;
import model.PackageInfo;

@RunWith(RobolectricTestRunner.class)
public class OfflinePackageHandlerTest {

    /** Serves every download from one prepared file, as a download manager would. */
    static final class LocalDownloads implements DownloadManager2 {
        /**
         * The zip that every request receives, whatever its url.
         */
        final File source;

        LocalDownloads(File source) {
            this.source = source;
        }

        /**
         * Completes on the caller's thread: the file is copied to request.dir/request.filename,
         * replacing an earlier copy, and then onCompleted fires. Any copy error goes to onFailed
         * with the same task.
         */
        @Override public void enqueue(DownloadRequest request, DownloadListener listener) {
            // The task reports 100 percent, status 0, error 0, and the source size as both
            // downloaded and total bytes, like a finished download.
            DownloadTask2 task = new DownloadTask2(request) {
                @Override public int getStatus() { return 0; }
                @Override public String getUrl() { return request.url; }
                @Override public void setPriority(int priority) {}
                @Override public long getSpeed() { return 0; }
                @Override public long getDownloadedBytes() { return source.length(); }
                @Override public int getErrorCode() { return 0; }
                @Override public int getPercent() { return 100; }
                @Override public long getTotalBytes() { return source.length(); }
            };
            try {
                Files.copy(source.toPath(), new File(request.dir, request.filename).toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                listener.onCompleted(task);
            } catch (Exception e) {
                listener.onFailed(task, e);
            }
        }

        @Override public void cancel(int id) {}
        @Override public void cancelByTag(String tag) {}
        @Override public void deleteFile(String url) {}
        @Override public void addHeader(String key, String value) {}
        @Override public String getLocalPath(String url) { return null; }
        @Override public String getTaskUrl(int id) { return null; }
        @Override public int getProgress(int id) { return 0; }
        @Override public DownloadTask2 getTask(int id) { return null; }
        @Override public boolean hasTask(String url) { return false; }
        @Override public void pause(int id) {}
        @Override public void resume(int id) {}
        @Override public int queryStatus(String url) { return 0; }
        @Override public void enqueueAll(String[] urls, String dir, DownloadListener listener) {}
    }

    @After
    public void tearDown() {
        Azeroth2.setDownloader(null);
    }

    /**
     * Writes a zip holding _manifest_.json, which maps one path to status 200 and text/html, plus
     * the page stored under that same path. The test's manifests lookup uses that path as its key.
     */
    private static File packageZip(File dir) throws Exception {
        File zip = new File(dir, "h1-source.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("_manifest_.json"));
            out.write("{\"m.example.com/index.html\":{\"Status\":200,\"Content-Type\":\"text/html\",\"headers\":{}}}"
                    .getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("m.example.com/index.html"));
            out.write("<!DOCTYPE html><html></html>".getBytes(StandardCharsets.UTF_8));
        }
        return zip;
    }

    /**
     * Polls up to 200 times, 20 ms apart (about four seconds), and returns the first value that is
     * neither null nor Boolean.FALSE. After that it returns one last check, which may still be
     * null or false, so the caller's assertion fails instead of hanging.
     */
    private static <T> T waitFor(java.util.function.Supplier<T> check) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            T value = check.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        return check.get();
    }

    @Test
    public void listedPackageIsDownloadedInstalledAndStoredThenCleaned() throws Exception {
        // Pins where downloaded zips are kept; the isFile check further down reads the h1 zip from
        // this root.
        assertTrue(OfflinePackageHandler.ZIP_ROOT_PATH.endsWith("/files/yoda_offline_package/zip"));

        File zip = packageZip(RuntimeEnvironment.getApplication().getCacheDir());
        Azeroth2.setDownloader(new LocalDownloads(zip));
        // The container's storage is process-wide; open its database afresh in this app's files.
        Yoda.get().yodaStorage.database = new db.YodaDatabase();
        OfflinePackageHandler handler = new OfflinePackageHandler(new YodaInitConfig());
        PackageInfo info = new PackageInfo();
        info.hyId = "h1";
        info.version = 2;
        info.installMode = 1;
        info.packageUrl = "https://cdn.example.com/h1.zip";
        // The md5 is taken from the exact zip that LocalDownloads will deliver, so the params
        // describe the very bytes the download yields.
        try (java.io.InputStream in = new java.io.FileInputStream(zip)) {
            info.md5 = DigestUtils.md5Hex(in);
        }

        // Results are read through waitFor, because they may come after this call returns.
        handler.onOfflinePackageParamReceived(info);

        MatchInfo installed = waitFor(() -> handler.getMatchInfo("h1"));
        assertNotNull(installed);
        assertEquals(2, installed.version);
        assertEquals("text/html", installed.manifests.get("m.example.com/index.html").contentType);
        assertTrue(handler.hasPackageInDevice("h1"));
        assertTrue(new File(OfflinePackageHandler.ZIP_ROOT_PATH, "h1").isFile());
        // The list loader runs on a fresh single-thread executor and its result is awaited. Any
        // exception counts as false, so waitFor keeps polling until the list holds one entry.
        assertTrue(waitFor(() -> {
            try {
                return Executors.newSingleThreadExecutor().submit(
                        () -> new HyListLoader(handler.storage).invoke().size() == 1).get();
            } catch (Exception e) {
                return false;
            }
        }));

        // After cleaning by id, both the match info and the on-device check report h1 as gone.
        handler.cleanCacheById("h1", null);
        assertNull(handler.getMatchInfo("h1"));
        assertFalse(handler.hasPackageInDevice("h1"));
    }

    @Test
    public void aPackageWithoutDownloaderIsMarkedInvalid() throws Exception {
        // No downloader is set here; tearDown leaves it null after every test.
        OfflinePackageHandler handler = new OfflinePackageHandler(new YodaInitConfig());
        PackageInfo info = new PackageInfo();
        info.hyId = "h2";
        info.packageUrl = "https://cdn.example.com/h2.zip";
        handler.onOfflinePackageParamReceived(info);
        // The invalid flag may be set after the call returns, so it is polled like the install
        // above.
        assertTrue(waitFor(() -> handler.getPackageInfo("h2") != null && handler.getPackageInfo("h2").isInvalid()));
        assertNull(handler.getMatchInfo("h2"));
        // An empty error code is not reported as disabled.
        assertFalse(handler.isErrorCodeDisabled(""));
    }
}
