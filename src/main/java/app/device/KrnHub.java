package app.device;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import okhttp3.Request;
import servicefactory.RequestParamsProvider;

/** Base params provider: no params and no signed keys until a subclass adds them. */
public abstract class KrnHub implements RequestParamsProvider {
    @Override
    public Map<String, String> getCommonParams(Request request) {
        return Collections.emptyMap();
    }

    @Override
    public Set<String> getSignedHeaderKeys() {
        return Collections.emptySet();
    }
}
