package servicefactory;

import java.util.Map;
import java.util.Set;
import okhttp3.Request;

/** Params added to every request of a client, and which of them are signed. */
public interface RequestParamsProvider {
    Map<String, String> getCommonParams(Request request);

    Set<String> getSignedHeaderKeys();
}
