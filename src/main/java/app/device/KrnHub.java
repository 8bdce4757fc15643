package app.device;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import okhttp3.Request;
import network.RequestHook;

/** Params provider with no params and no signed keys; subclasses add theirs. */
public class KrnHub implements RequestHook {
    @Override
    public Map<String, String> getCommonParams(Request request) {
        return Collections.emptyMap();
    }

    @Override
    public Set<String> getSignedHeaderKeys() {
        return Collections.emptySet();
    }
}
