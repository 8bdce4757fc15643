/*
 * Declares a Readiness lookup that returns a non-null service typed by its Class.
 */
package app.live.overlay;

import app.factory.Readiness;

import androidx.annotation.NonNull;

public interface LiveServiceLocator extends Readiness {
    @NonNull <T> T getService(Class<T> serviceClass);
}
