/*
 * Covers a caption keyword highlight from start to finish. SearchTagHandler.applyHighlight puts a
 * SearchTagSpan over a keyword, and clicking the span opens the keyword's action URL with the page
 * source added and logs an analytics event. The photo's CommonMeta carries the action URLs. The
 * handler carries the keywords, the query ids and a host that supplies the page source and a
 * context. The source trace service found through ServiceLocator supplies trace records that
 * appear in the log.
 */
package ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Photos.photo;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import com.kuaishou.android.model.mix.CaptionSearchInfo;
import com.kuaishou.android.model.mix.CommonMeta;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import searchentry.SearchEntryInfo;
import searchlog.SourceTraceService;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class SearchTagSpanTest {

    /**
     * A concrete GifshowActivity subclass, so that Robolectric can build and start one.
     */
    public static class FeedActivity extends GifshowActivity {
    }

    @Test
    public void aKeywordClickLogsTheTracesOfTheIocServiceAndOpensItsActionUrlWithTheSource() {
        GifshowActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        QPhoto photo = photo("p1");
        CommonMeta meta = photo.mEntity.get(CommonMeta.class);
        meta.mCaptionSearchInfo = new CaptionSearchInfo();
        meta.mCaptionSearchInfo.mCaptionSearchType = 1;
        meta.mCaptionSearchInfo.mActionUrlList = new ArrayList<>(Arrays.asList("kwai://search?keyword=cake"));
        SearchTagHandler handler = new SearchTagHandler(photo);
        handler.keywords = new ArrayList<>(Arrays.asList("cake"));
        handler.queryIds = new ArrayList<>(Arrays.asList("q1"));
        // The host's context is the activity, so the span's click starts the new activity from it,
        // and the test reads that activity back from the shadow.
        handler.host = new SearchTagHandler.SearchTagHost() {
            public String getPageSource() { return "feed"; }
            public Context getContext() { return activity; }
            public long getPlayDuration() { return 3; }
        };
        SearchEntryInfo.TraceInfo trace = new SearchEntryInfo.TraceInfo();
        trace.photoId = "traced-photo";
        // The trace put on this shared service shows up in the logged event as its photo id.
        SourceTraceService traces = ServiceLocator.get(-1585478370);
        traces.traceRecord = new SearchEntryInfo.PageEntryInfo();
        traces.traceRecord.traces = new SearchEntryInfo.TraceInfo[]{trace};

        SpannableStringBuilder caption = new SpannableStringBuilder("a cake here");
        // Positions 2 and 6 bound "cake" in "a cake here".
        handler.applyHighlight(caption, 2, 6, 0);
        SearchTagSpan[] spans = caption.getSpans(0, caption.length(), SearchTagSpan.class);
        // the icon went in at the start, so the keyword moved right by one
        assertEquals(3, caption.getSpanStart(spans[0]));
        spans[0].onClick(new View(activity));

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        // The page source "feed" is appended to the URL as a source query parameter.
        assertEquals("kwai://search?keyword=cake&source=feed", started.getDataString());
        String log = ShadowLog.getLogsForTag("AnalyticsReporter").get(0).msg;
        assertTrue(log, log.contains("SEARCH_KEYWORD_CAPTION") && log.contains("traced-photo")
                && log.contains("\"entry_source\":\"feed\"") && log.contains("\"query_id\":\"q1\""));
    }
}
