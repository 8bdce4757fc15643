package app.webview.bridge;

import java.util.Map;

public final class SuffixPredicate implements io.reactivex.functions.Predicate {
    public final String target;

    public SuffixPredicate(String targetText) {
        this.target = targetText;
    }

    // Passes entries whose key is a suffix of the target string.
    @Override
    public final boolean test(Object obj) {
        // Entry keys must be Strings; a null key makes endsWith throw.
        return this.target.endsWith((String) ((Map.Entry) obj).getKey());
    }
}
