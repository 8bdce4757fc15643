/*
 * Static entry point pairing a CallbackDeliverer with a CityInfo to deliver.
 */
package app.actionchange.callback;

import app.city.CityInfo;

public final class ResultDispatcher {
    public static void dispatch(@androidx.annotation.NonNull CallbackDeliverer deliverer,
        CityInfo info) {
    }
}
