/*
 * Checks the CdnResourceLoadStatEvent that CdnResourceStatBuilder builds: where the host comes
 * from, the defaults for unset fields, and how an error is reported.
 */
package app.feed.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CdnResourceStatBuilderTest {

    @Test
    public void hostComesFromTheUrlAndAnErrorBecomesTheExtraMessage() {
        ClientStat.CdnResourceLoadStatEvent event = new CdnResourceStatBuilder()
                .setUrl("https://cdn.a.com/v/1.mp4")
                .setResourceType(3)
                .setLoadSource(2)
                .setNetworkCost(120)
                .build();
        // The host is taken from the URL, no error means a cdnFailCount of 0, and an unset photoId
        // comes out as "" rather than null.
        assertEquals("cdn.a.com", event.host);
        assertEquals(0, event.cdnFailCount);
        assertEquals(120, event.networkCost);
        assertEquals("", event.photoId);

        // An explicit setHost wins over the URL's host, even though setUrl is called after it.
        CdnResourceStatBuilder failed = new CdnResourceStatBuilder().setHost("edge.b.com").setUrl("https://cdn.a.com/x");
        failed.error = new IllegalStateException("timeout");
        ClientStat.CdnResourceLoadStatEvent failure = failed.build();
        assertEquals("edge.b.com", failure.host);
        // The error appears in extraMessage in the exception's "Type: message" form.
        assertTrue(failure.extraMessage.contains("IllegalStateException: timeout"));
    }
}
