/*
 * Tests how OfflineResourceMatcher answers intercepted requests from offline packages. With no
 * package ids it serves nothing and records the reason. With a package registered on the
 * container's handler, it serves the file under that package's folder, using headers from the
 * file's manifest entry. With the range switch on, createResponse cuts a byte range from a file.
 * tearDown unsets the handler on the shared container so a later test does not see this test's
 * package.
 */
package web.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hybrid.InterceptRequest;
import app.hybrid.ProxyResponse;
import app.hybrid.ResponseInfo;
import com.google.common.io.ByteStreams;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;
import model.MatchInfo;

@RunWith(RobolectricTestRunner.class)
public class OfflineResourceMatcherTest {

    @After
    public void tearDown() {
        Yoda.get().offlinePackageHandler = null;
    }

    /**
     * Builds a request with only the parsed url and no headers.
     */
    private static InterceptRequest request(String url) {
        return new InterceptRequest(Uri.parse(url));
    }

    @Test
    public void withoutPackageIdsEveryRequestFails() {
        // The supplier yields an empty id list, so the match fails before any package is
        // consulted, and one record keeps the reason.
        OfflineResourceMatcher matcher = new OfflineResourceMatcher(Collections::emptyList);
        assertNull(matcher.shouldInterceptRequest(request("https://m.example.com/index.html"), null));
        assertEquals("hyIds_null", matcher.getRecords().get(0).matchFailMsg);
    }

    @Test
    public void aPackageFileIsServedWithItsMimeTypeAndCharset() throws Exception {
        OfflinePackageHandler handler = new OfflinePackageHandler(new YodaInitConfig());
        Yoda.get().offlinePackageHandler = handler;
        // The page is written under the package folder at the request's host and path,
        // m.example.com/index.html, which is where the match below finds it.
        File page = new File(OfflinePackageHandler.getPackageFolder("h1"), "m.example.com/index.html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<!DOCTYPE html><html></html>".getBytes(StandardCharsets.UTF_8));
        ResponseInfo manifest = new ResponseInfo();
        manifest.status = 200;
        manifest.contentType = "text/html; charset=utf-8";
        manifest.headerMap = new HashMap<>();
        MatchInfo info = new MatchInfo();
        info.hyId = "h1";
        info.version = 4;
        info.installMode = 1;
        info.manifests.put("m.example.com/index.html", manifest);
        // Registers the match info so the matcher can read h1's manifest and version 4.
        handler.updateDownloadInfo(info);

        OfflineResourceMatcher matcher = new OfflineResourceMatcher("h1");
        // The query string ?x=1 does not prevent the match on the path.
        ProxyResponse response = matcher.shouldInterceptRequest(request("https://m.example.com/index.html?x=1"), null);

        // The content type "text/html; charset=utf-8" is split into mime type text/html and
        // encoding UTF-8, while the header keeps the full value.
        assertEquals("text/html", response.getMimeType());
        assertEquals("UTF-8", response.getEncoding());
        assertEquals("h1", response.hyId);
        assertEquals(200, response.getStatusCode());
        assertEquals("text/html; charset=utf-8", response.getResponseHeaders().get("Content-Type"));
        assertEquals(4, matcher.getPackageInfos().get(0).version);
        // A file the package lacks is not served.
        assertNull(matcher.shouldInterceptRequest(request("https://m.example.com/missing.js"), null));
    }

    @Test
    public void aRangeRequestGetsOnlyTheAskedBytes() throws Exception {
        // Range handling sits behind a switch, so the switch manager is initialized and that
        // switch turned on first.
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        SwitchConfigManager.get().updateSwitches(Collections.singletonMap("yoda_offline_range_enable", "true"));
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), "0123456789abcdef".getBytes(StandardCharsets.UTF_8));
        ResponseInfo manifest = new ResponseInfo();
        manifest.status = 200;
        manifest.contentType = "video/mp4";
        manifest.headerMap = new HashMap<>();

        // createResponse is called directly with a file outside any package folder; the Range
        // header asks for bytes 4 through 9.
        ProxyResponse response = new OfflineResourceMatcher("h1").createResponse(video,
                new InterceptRequest(Uri.parse("https://m.example.com/clip.mp4"), Collections.singletonMap("Range", "bytes=4-9")),
                manifest, null, "h1");

        // For the 16-byte body 0123456789abcdef, bytes=4-9 gives status 206, Content-Range "bytes
        // 4-9/16" and the six bytes 456789, because both ends of the range are inclusive.
        assertEquals(206, response.getStatusCode());
        assertEquals("bytes 4-9/16", response.getResponseHeaders().get("Content-Range"));
        assertEquals("456789", new String(ByteStreams.toByteArray(response.getInputStream()), StandardCharsets.UTF_8));
    }
}
