package emotionsearch;

import java.util.Map;

/** Settings of a GIF search: whether results are shown, and extra log params for its events. */
public class AnalyticsHub {
    public boolean showResult;
    public Map<String, String> options;

    public AnalyticsHub(Builder builder) {
        if (builder != null) {
            showResult = builder.showResult;
            options = builder.options;
        }
    }

    public static class Builder {
        public boolean showResult;
        public Map<String, String> options;
    }
}
