/*
 * Static entry points mirroring ActionChangeListener's four callbacks, each taking the listener
 * followed by that callback's arguments.
 */
package app.actionchange.callback;

import app.city.CityInfo;

public final class CallbackNotifier {
    public static void notifyResult(ActionChangeListener listener,
        @androidx.annotation.NonNull boolean success, CityInfo info) {
    }

    public static void notifyStart(ActionChangeListener listener) {
    }

    public static void notifyError(ActionChangeListener listener,
        int error, String message) {
    }

    public static void notifyFinish(ActionChangeListener listener) {
    }
}
