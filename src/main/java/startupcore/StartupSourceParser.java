package startupcore;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

/**
 * Reads where a start came from off its first activity: the host's readers when set, else the
 * launching intent (LAUNCHER for the launcher's main intent, LINK for one with a URI, else OTHER;
 * the URI as details; the push id extra).
 */
public final class StartupSourceParser {
    public static final String EXTRA_PUSH_ID = "push_id";

    private StartupSourceParser() {
    }

    /** The start's source, details and push id. */
    public static final class StartupSource {
        public final String source;
        public final String details;
        public final String pushId;

        StartupSource(String source, String details, String pushId) {
            this.source = source;
            this.details = details;
            this.pushId = pushId;
        }
    }

    public static StartupSource createFmpTracker(Activity activity, Function1<Activity, String> sourceReader,
            Function1<Activity, String> detailsReader) {
        Intent intent = activity.getIntent();
        String source = sourceReader != null ? sourceReader.invoke(activity) : null;
        if (source == null) {
            if (intent != null && Intent.ACTION_MAIN.equals(intent.getAction())
                    && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                source = "LAUNCHER";
            } else if (intent != null && intent.getData() != null) {
                source = "LINK";
            } else {
                source = "OTHER";
            }
        }
        String details = detailsReader != null ? detailsReader.invoke(activity) : null;
        if (details == null) {
            details = intent != null && intent.getDataString() != null ? intent.getDataString() : "";
        }
        String pushId = intent != null ? intent.getStringExtra(EXTRA_PUSH_ID) : null;
        return new StartupSource(source, details, pushId != null ? pushId : "");
    }
}
