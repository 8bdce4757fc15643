/*
 * Handles login events: it logs the event and calls refreshCache on its manager. That call
 * replaces loadSubscription with a new deferred load of the stored history.
 */
package historycache;

import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import login.LoginEvent;

public final class UserLoginListener implements Consumer {
    public final HistoryManagerBase manager;

    public UserLoginListener(HistoryManagerBase historyManagerBase) {
        this.manager = historyManagerBase;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        HistoryManagerBase historyManagerBase = this.manager;
        LoginEvent loginEvent = (LoginEvent) obj;
        // A null manager throws NullPointerException here, before anything is logged or refreshed.
        Objects.requireNonNull(historyManagerBase);
        Log.info("HistoryManager", "userLogin");
        historyManagerBase.refreshCache();
    }
}
