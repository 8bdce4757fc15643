package kanasdata;

import java.util.Collections;
import java.util.Map;

/** The extra data the program hands Kanas with its logs: none. */
public final class KanasDataSource {
    private KanasDataSource() {
    }

    public static Map<String, String> load() {
        return Collections.emptyMap();
    }
}
