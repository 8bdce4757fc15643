/*
 * Sends the relation features' errors to KwaiLog under "Relation", through one shared instance.
 */
package relationlog;

import com.kwai.logger.KwaiLog;

/** The relation features' log. */
public final class RelationLogger {
    private static final RelationLogger INSTANCE = new RelationLogger();

    private RelationLogger() {
    }

    public static RelationLogger get() {
        return INSTANCE;
    }

    /**
     * A null error is logged as the text "null", which String.valueOf gives.
     */
    public void logError(String tag, Throwable error) {
        KwaiLog.error("Relation", tag, String.valueOf(error));
    }
}
