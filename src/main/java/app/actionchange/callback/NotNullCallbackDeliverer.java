/*
 * Delivers one CityInfo, annotated with JetBrains @NotNull rather than the androidx annotation.
 */
package app.actionchange.callback;

import app.city.CityInfo;

import org.jetbrains.annotations.NotNull;

public interface NotNullCallbackDeliverer {
    void deliver(@NotNull CityInfo city);
}
