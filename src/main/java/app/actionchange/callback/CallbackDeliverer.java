package app.actionchange.callback;

import app.city.CityInfo;

/**
 * Receives the city info. The city parameter carries the androidx.annotation.NonNull annotation.
 */
public interface CallbackDeliverer {
    void deliver(@androidx.annotation.NonNull CityInfo city);
}
