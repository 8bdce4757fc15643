/*
 * Factory that builds the ProfileFeedApi implementation through FactoryRegistry. It uses a
 * ProfileNetworkConfig for the API route type on the route network scheduler.
 */
package app.profile;

import route.RouteDefinition;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import network.FactoryRegistry;

public class ProfileFeedFactory extends Factory {
    @Override
    public Object newInstance() {
        Object apply = PatchProxy.apply(this, ProfileFeedFactory.class, "1");
        // A PatchProxy result, when given, is cast to ProfileFeedApi and returned instead;
        // otherwise a new implementation is created on each call.
        return (ProfileFeedApi) ((apply == PatchProxyResult.class) ? FactoryRegistry.create(new ProfileNetworkConfig(RouteType.API, RouteDefinition.networkScheduler), ProfileFeedApi.class) : apply);
    }
}
