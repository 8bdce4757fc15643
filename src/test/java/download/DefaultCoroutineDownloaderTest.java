/*
 * Serves fixed bytes from a local HTTP server and checks DefaultCoroutineDownloader against it. A
 * matching MD5 writes the file, including its missing parent folder. A wrong MD5 throws
 * IOException and leaves no file. The non-suspend download method throws NotImplementedError.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultCoroutineDownloaderTest {
    private static final byte[] CONTENT = "plugin-bytes".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/plugin.apk", exchange -> {
            // The declared length equals the byte count, so the response ends after exactly those
            // bytes.
            exchange.sendResponseHeaders(200, CONTENT.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(CONTENT);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/plugin.apk";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void suspendDownload(String dist, String md5) throws InterruptedException {
        DefaultCoroutineDownloader downloader = new DefaultCoroutineDownloader();
        // runBlocking supplies the Continuation, which goes in as the last argument of
        // suspendDownload; this lets plain Java wait for the suspend call to finish.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> downloader.suspendDownload("p", 1, url, dist, md5, null, cont));
    }

    @Test
    public void suspendDownloadReturnsOnceTheFileIsWritten() throws Exception {
        // The "plugins" folder does not exist yet, so the download must create it.
        File dist = new File(folder.getRoot(), "plugins/p.apk");

        suspendDownload(dist.getPath(), DigestUtils.md5Hex(CONTENT));

        assertEquals("plugin-bytes", new String(Files.readAllBytes(dist.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aWrongMd5FailsAndLeavesNoFile() {
        File dist = new File(folder.getRoot(), "p.apk");

        // "0000" does not match the MD5 of the served bytes, so the download throws IOException.
        assertThrows(IOException.class, () -> suspendDownload(dist.getPath(), "0000"));
        assertFalse(dist.exists());
    }

    @Test
    public void downloadIsNotImplemented() {
        assertThrows(kotlin.NotImplementedError.class,
                () -> new DefaultCoroutineDownloader().download("p", 1, url, "d", null, null));
    }
}
