/*
 * Defines a counted collection of KrnHub listeners that callers can add to and remove from.
 */
package app.trace.listener;

import androidx.annotation.NonNull;
import app.trace.hub.KrnHub;

public interface ListenerSet {

    int size();

    void addListener(@NonNull KrnHub hub);

    void removeListener(@NonNull KrnHub hub);
}
