/*
 * Holds process-wide listeners for click logging and page logging, installed once by the static
 * initializer when the class loads. Each assignment sits behind PatchProxy checks. clickListener
 * gets a NoOpClickReporter and pageLogger gets a PageLogSink.
 */
package app.feed.log;

import com.kwai.robust.PatchProxy;

import androidx.annotation.NonNull;
import check.Checks;

import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.PageLogSink;

public class LogRegistry {

    public static ClickFeedListener clickListener;
    /**
     * Both fields are public and mutable, so other code can replace either listener after
     * initialization.
     */
    public static RealShowFeedListener pageLogger;

    static {
        // If PatchProxy handles the initializer, or either inner check returns true, the matching
        // field is not assigned and stays null.
        if (!PatchProxy.applyVoid((Object[]) null, LogRegistry.class, "1")) {
            // Set up the click-listener
            FeedLogConfig config = FeedLogConfig.INSTANCE;
            if (!PatchProxy.applyVoid((Object[]) null, FeedLogConfig.class, "14")) {
                NoOpClickReporter reporter = new NoOpClickReporter();
                if (!PatchProxy.applyVoidOneRefs(reporter, null, LogRegistry.class, "3")) {
                    Checks.checkNotNull(reporter);
                    clickListener = reporter;
                }
            }

            // Set up the page-logger
            LogManager manager = LogManager.INSTANCE;
            if (!PatchProxy.applyVoid((Object[]) null, LogManager.class, "23")) {
                PageLogSink sink = new PageLogSink();
                if (!PatchProxy.applyVoidOneRefs(sink, null, LogRegistry.class, "2")) {
                    Checks.checkNotNull(sink);
                    pageLogger = sink;
                }
            }
        }
    }

    @NonNull
    public static ClickFeedListener getClickListener() {
        return clickListener;
    }

}
