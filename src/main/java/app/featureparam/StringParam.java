package app.featureparam;

import java.util.Map;

/**
 * A feature value made of named strings (e.g. the current photo's tags).
 */
public class StringParam {
    public final Map<String, ?> values;

    public StringParam(Map<String, ?> values) {
        this.values = values;
    }
}
