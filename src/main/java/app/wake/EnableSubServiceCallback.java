/*
 * Sub-service callback that switches an available service on or off, using the fixed enable value
 * given at construction.
 */
package app.wake;

import android.os.IInterface;

import azeroth.Azeroth;

import matrix.api.SubServiceCallback;
import matrix.service.ISubService;

import org.jetbrains.annotations.NotNull;

public final class EnableSubServiceCallback implements SubServiceCallback {

    public final boolean enable;

    @Override
    public void onServiceAvailable(@NotNull IInterface iInterface) {
        try {
            // Interfaces that are not ISubService are ignored. Any failure in the call, including
            // a remote error, is logged rather than propagated.
            ISubService service = iInterface instanceof ISubService ? (ISubService) iInterface : null;
            if (service != null) {
                service.setEnable(enable);
            }
        } catch (Throwable e) {
            Azeroth.INSTANCE.getDebugLogger().e("matrix", "enable error", e);
        }
    }

    public EnableSubServiceCallback(boolean enable) {
        this.enable = enable;
    }
}
