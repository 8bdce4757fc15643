package route;

import com.kwai.framework.model.router.RouteType;

import java.util.List;

/**
 * The route config of the location (LBS) service: its hosts, the test IDC that replaces them in
 * development, its route type and its name.
 */
public abstract class LbsConfig {
    public abstract List<String> getHosts();

    public abstract String getTestIdc();

    public abstract RouteType getRouteType();

    public abstract String getName();
}
