package app.calvelio;

import core.FreeTrafficApi;

import in3.o_2;

import java.util.Map;

import locator.ServiceLocator;

/**
 * Stateless flatMap step shared through INSTANCE: the emitted map becomes the activate call on the
 * API.
 */
public final class CalveLioRequestMapper implements o_2 {
    public static final CalveLioRequestMapper INSTANCE = new CalveLioRequestMapper();

    @Override
    public final Object apply(Object obj) {
        Map map = (Map) obj;
        return ((FreeTrafficApi) ServiceLocator.get(880868445)).requestActivate(map);
    }
}
