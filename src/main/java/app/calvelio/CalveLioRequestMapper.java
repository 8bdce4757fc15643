/*
 * Turns the parameter map from the first request into the activate call by passing it to
 * FreeTrafficApi.requestActivate, which is found through ServiceLocator. One stateless INSTANCE
 * serves every request.
 */
package app.calvelio;

import core.FreeTrafficApi;

import io.reactivex.functions.Function;

import java.util.Map;

import locator.ServiceLocator;

public final class CalveLioRequestMapper implements Function {
    public static final CalveLioRequestMapper INSTANCE = new CalveLioRequestMapper();

    @Override
    public final Object apply(Object obj) {
        Map activateParams = (Map) obj;
        return ((FreeTrafficApi) ServiceLocator.get(880868445)).requestActivate(activateParams);
    }
}
