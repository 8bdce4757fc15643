/*
 * Builds CDN resource URLs from a CdnUrlInfo whose templates hold a resource-id placeholder and
 * width and height placeholders. With webp enabled, an image name gets the webp template. A
 * non-image name keeps the plain template even with webp on. A requested size fills in the scale
 * template. A DefaultDownloadUrlRule instead yields a download endpoint on its own host, with
 * resource id, sub-biz and platform query parameters.
 */
package app.cdn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resource.ResourceInfo;

@RunWith(RobolectricTestRunner.class)
public class ResourceUrlBuilderTest {

    private static CdnUrlInfo cdn() {
        CdnUrlInfo info = new CdnUrlInfo();
        info.mCdnUrl = "https://cdn.example.com/{RESOURCE_ID}";
        info.mCdnScale = "?w={w}&h={h}";
        info.mCdnWebpUrl = "https://cdn.example.com/{RESOURCE_ID}.webp";
        info.mCdnWebpScaleUrl = "https://cdn.example.com/{RESOURCE_ID}.webp?w={w}&h={h}";
        return info;
    }

    @Test
    public void imageWithWebpOnGetsTheWebpUrl() {
        DownloadUrlRule rule = new DownloadUrlRule();
        rule.mCdnUrlConfig = List.of(cdn());
        assertEquals(List.of("https://cdn.example.com/a.png.webp"),
                rule.getCdnUrlInternal(new ResourceInfo("a.png"), null, true, null));
    }

    @Test
    public void nonImageOrScaledAndDownloadEndpointRules() {
        assertEquals("https://cdn.example.com/a.txt",
                ResourceUrlBuilder.build(cdn(), new ResourceInfo("a.txt"), null, true, null));
        // With webp off and a 320 by 240 point, the plain URL for a.png is followed by the scale
        // query with w=320 and h=240.
        assertEquals("https://cdn.example.com/a.png?w=320&h=240",
                ResourceUrlBuilder.build(cdn(), new ResourceInfo("a.png"), new Point(320, 240), false, null));

        String url = ResourceUrlBuilder.build(new DefaultDownloadUrlRule("host.example.com"),
                new ResourceInfo("a.gif"), null, true, "shop");
        Uri uri = Uri.parse(url);
        assertTrue(url, url.startsWith("https://host.example.com/rest/v2/app/download?resourceId=a.gif&"));
        assertEquals("shop", uri.getQueryParameter("sub-biz"));
        assertEquals("Android", uri.getQueryParameter("platfrom"));
    }
}
