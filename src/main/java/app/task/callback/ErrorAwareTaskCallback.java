/*
 * A LiveComponent that can also be handed a Throwable through onError.
 */
package app.task.callback;

import app.component.LiveComponent;

public interface ErrorAwareTaskCallback extends LiveComponent {
    void onError(Throwable error);
}
