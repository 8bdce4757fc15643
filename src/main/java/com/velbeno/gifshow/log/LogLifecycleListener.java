/*
 * Declares callbacks for activity creation and destruction, show, dismiss, reset and report
 * results, plus a query of whether logging is enabled. The shared NO_OP constant answers that
 * query with false and ignores every callback, so code can hold it where a listener is required
 * but nothing should happen.
 */
package com.velbeno.gifshow.log;

import android.app.Activity;
import android.os.RemoteException;

public interface LogLifecycleListener {
    /**
     * Stateless and shared, so the same instance can be handed out anywhere.
     */
    public static final LogLifecycleListener NO_OP = new LogLifecycleListener() {
        @Override // com.velbeno.gifshow.log.LogLifecycleListener
        public boolean isLoggingEnabled() throws RemoteException {
            return false;
        }

        @Override // com.velbeno.gifshow.log.LogLifecycleListener
        public void onReport(int code, String message) {
        }

        @Override // com.velbeno.gifshow.log.LogLifecycleListener
        public void onActivityCreated(Activity activity) {
        }

        @Override // com.velbeno.gifshow.log.LogLifecycleListener
        public void onReset() {
        }

        @Override // com.velbeno.gifshow.log.LogLifecycleListener
        public void onDismiss() {
        }

        @Override // com.velbeno.gifshow.log.LogLifecycleListener
        public void onShow() {
        }

        @Override // com.velbeno.gifshow.log.LogLifecycleListener
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Declared to throw RemoteException, so callers must handle that checked exception even when
     * the NO_OP instance is used.
     */
    boolean isLoggingEnabled() throws RemoteException;

    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onDismiss();

    void onReport(int code, String message);

    void onReset();

    void onShow();
}
