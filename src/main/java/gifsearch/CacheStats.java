package gifsearch;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import app.feed.log.AnalyticsReporter;
import app.util3.JsonObjectBuilder;

/** Log events of the GIF search sheet's results. */
public final class CacheStats {
    private CacheStats() {
    }

    /** Logs a shown (show true) or picked result GIF with its keyword, id and position. */
    public static void logGifEvent(int position, String keyword, String emotionId, boolean show) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "GIF_SEARCH_RESULT";
        elementPackage.params = JsonObjectBuilder.create().add("keyword", keyword).add("id", emotionId)
                .add("index", String.valueOf(position)).build();
        if (show) {
            AnalyticsReporter.logShowEvent(3, elementPackage, null);
        } else {
            AnalyticsReporter.logClickEvent(1, elementPackage, null);
        }
    }
}
