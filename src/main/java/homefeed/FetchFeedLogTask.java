/*
 * Runnable handed off by HomeFeedPageList.onCompletedEvent. It stamps the list's fetch stats with
 * the response llsid and the current elapsed time, then reports a FETCH_FEED_LIST event with
 * status 7. The report is sent only while a start time is recorded. Afterwards the start and
 * prefetch times are zeroed, so each recorded start yields at most one event.
 */
package homefeed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import app.feed.log.AnalyticsReporter;
import app.util3.JsonObjectBuilder;
import feedfetch.FeedFetchStats;
import launch.ColdStartState;

import java.util.Objects;

public final class FetchFeedLogTask implements Runnable {
    public final HomeFeedPageList pageList;
    public final HomeFeedResponse response;

    @Override
    public final void run() {
        HomeFeedPageList pageList = this.pageList;
        HomeFeedResponse response = this.response;
        FeedFetchStats fetchStats = pageList.fetchStats;
        fetchStats.llsid = response.mLlsid;
        fetchStats.endTime = SystemClock.elapsedRealtime();
        fetchStats = pageList.fetchStats;
        Objects.requireNonNull(fetchStats);

        // A startTime of 0 means no measurement is pending, so nothing is logged. PatchProxy may
        // also take over the report.
        if (!PatchProxy.applyVoidInt(FeedFetchStats.class, "2", fetchStats, 7) && fetchStats.startTime > 0L) {
            JsonObjectBuilder jsonObjectBuilder = JsonObjectBuilder.create();
            jsonObjectBuilder.putNumber("status", 7);
            // A null or empty llsid is sent as an empty string.
            jsonObjectBuilder.putString("llsid", !TextUtils.isEmpty(fetchStats.llsid) ? fetchStats.llsid : "");
            jsonObjectBuilder.putBoolean("firstPage", fetchStats.firstPage);
            jsonObjectBuilder.putBoolean("coldStart", ColdStartState.isColdStart);
            jsonObjectBuilder.putNumber("fetch_page", fetchStats.fetchPage);
            // A recorded prefetch time ends the measured cost early. With start 1000 and prefetch
            // 1200 the cost is 200; with no prefetch and an end of 1450 it is 450.
            if (fetchStats.prefetchTime > 0L) {
                jsonObjectBuilder.putBoolean("prefetch", true);
                jsonObjectBuilder.putNumber("cost", fetchStats.prefetchTime - fetchStats.startTime);
            } else {
                jsonObjectBuilder.putBoolean("prefetch", false);
                jsonObjectBuilder.putNumber("cost", fetchStats.endTime - fetchStats.startTime);
            }

            AnalyticsReporter.logEvent("FETCH_FEED_LIST", jsonObjectBuilder.toJson(), 14);
            // Zeroing both times makes a later run without a new start skip the report.
            fetchStats.prefetchTime = 0L;
            fetchStats.startTime = 0L;
        }

    }

    public FetchFeedLogTask(HomeFeedPageList pageList, HomeFeedResponse response) {
        this.pageList = pageList;
        this.response = response;
    }
}
