/*
 * Callbacks for start, a result with a success flag and CityInfo, an error, and finish.
 */
package app.actionchange.callback;

import app.city.CityInfo;

public interface ActionChangeListener {

    void onResult(boolean success, @androidx.annotation.NonNull CityInfo cityInfo);

    void onError(int code, String msg);

    void onFinish();

    void onStart();
}
