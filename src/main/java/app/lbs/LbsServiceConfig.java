/*
 * Supplies the routing settings for the lbs route: one host, a test IDC read from EnvConfig, route
 * type LBS and the name "lbs". getHosts and getTestIdc defer first to PatchProxy and use its value
 * whenever that is not PatchProxyResult.class. The route type and name are constants that skip the
 * hook.
 */
package app.lbs;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import listutil.ListUtils;

import env.EnvConfig;

import route.LbsConfig;

import androidx.annotation.NonNull;

public class LbsServiceConfig extends LbsConfig {

    @Override
    public List<String> getHosts() {
        Object result = PatchProxy.apply(this, LbsServiceConfig.class, "1");
        if (result != PatchProxyResult.class) {
            return (List<String>) result;
        }
        // The host list holds exactly one entry.
        return ListUtils.newArrayList("lbs.example");
    }

    @Override
    public String getTestIdc() {
        Object result = PatchProxy.apply(this, LbsServiceConfig.class, "2");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // The test IDC comes straight from the EnvConfig key. What an unset key yields is up to
        // EnvConfig.
        return EnvConfig.getString("key_lbs_test_idc");
    }

    @NonNull
    @Override
    public RouteType getRouteType() {
        return RouteType.LBS;
    }

    @NonNull
    @Override
    public String getName() {
        return "lbs";
    }
}
