/*
 * Starts info and summary requests by int id. Either method may return null instead of an
 * Observable, so callers must check for null before subscribing.
 */
package app.host;

import org.jetbrains.annotations.Nullable;

import app.factory.Readiness;
import io.reactivex.Observable;

public interface ObservableHost extends Readiness {
    @Nullable
    Observable<Object> requestInfo(int id);
    @Nullable
    Observable<Object> requestSummary(int id);
}
