package app.actionchange.callback;

import app.city.CityInfo;

/**
 * Receives the city info. The city parameter carries the f0.a_2 annotation.
 */
public interface CallbackDeliverer {
    void deliver(@f0.a_2 CityInfo city);
}
