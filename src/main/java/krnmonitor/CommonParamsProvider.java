package krnmonitor;

import java.util.HashMap;
import java.util.Map;

import page.PageContext;

/** The page values that KRN reports carry: the page's bundle, component and bundle version. */
public final class CommonParamsProvider {
    public static final CommonParamsProvider INSTANCE = new CommonParamsProvider();

    private CommonParamsProvider() {
    }

    public Map<String, Object> getCommonParams(PageContext pageContext) {
        Map<String, Object> params = new HashMap<>();
        params.put("bundleId", pageContext.getBundleId());
        params.put("componentName", pageContext.getComponentName());
        params.put("bundleVersion", pageContext.getBundleVersion());
        return params;
    }
}
