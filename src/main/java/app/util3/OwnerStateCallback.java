/*
 * A task callback that moves the given plugin owner's state from 1 to 2 when the task is ready.
 * Any other state is left untouched, and errors go to ErrorHandler.
 */
package app.util3;

import app.task.ErrorHandler;
import app.task.TaskCallbacks;
import com.velbeno.gifshow.util.PluginOwner;

public final class OwnerStateCallback implements TaskCallbacks.Callback {
    public final PluginOwner owner;

    @Override
    public final void onReady() {
        PluginOwner owner = this.owner;
        if (owner.state == 1) {
            owner.state = 2;
        }

    }

    public OwnerStateCallback(PluginOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        ErrorHandler.handleError(this, e);
    }
}
