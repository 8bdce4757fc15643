package livestats;

import java.util.Map;

/** Adds its values to a play-statistics report at each collect. */
public interface KdsLogger {
    void collect(Map report);
}
