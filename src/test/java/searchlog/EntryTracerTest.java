/*
 * Checks that EntryTracer.buildTraceString turns a page entry and its trace steps into
 * protobuf-style text. It gives an empty string when there is no entry or no steps, and a
 * non-positive category is left at its default.
 */
package searchlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import searchentry.SearchEntryInfo;

@RunWith(RobolectricTestRunner.class)
public class EntryTracerTest {

    @Test
    public void traceStringCarriesEachStepAndSkipsEmptyEntries() {
        // A null entry yields the empty string rather than an exception.
        assertEquals("", EntryTracer.buildTraceString(null));
        SearchEntryInfo.PageEntryInfo entry = new SearchEntryInfo.PageEntryInfo();
        // An entry with an empty trace array also yields the empty string, even before any source
        // is set.
        entry.traces = new SearchEntryInfo.TraceInfo[0];
        assertEquals("", EntryTracer.buildTraceString(entry));

        entry.entrySource = "home_search";
        SearchEntryInfo.TraceInfo trace = new SearchEntryInfo.TraceInfo();
        trace.createPage = new ClientEvent.UrlPackage();
        trace.createPage.page2 = "FEED_DETAIL";
        trace.photoId = "42";
        // Set to -1 so the assertions below can show that a negative value is not copied into the
        // output.
        trace.category = -1;
        entry.traces = new SearchEntryInfo.TraceInfo[] {trace};

        String text = EntryTracer.buildTraceString(entry);
        assertTrue(text, text.contains("entry_source: \"home_search\""));
        assertTrue(text, text.contains("create_page2: \"FEED_DETAIL\""));
        assertTrue(text, text.contains("photo_id: \"42\""));
        // A non-positive category keeps the struct's default.
        assertTrue(text, text.contains("category: 0"));
        assertFalse(text, text.contains("category: -1"));
    }
}
