package app.actionchange.callback;

import app.city.CityInfo;

/**
 * Static entry point that takes a deliverer and the city info for it.
 */
public final class ResultDispatcher {
    public static void dispatch(@f0.a_2 CallbackDeliverer deliverer,
        CityInfo info) {
    }
}
