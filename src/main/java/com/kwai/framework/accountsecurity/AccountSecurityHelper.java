package com.kwai.framework.accountsecurity;

import android.content.Context;

import env.AppEnvironment;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The mobile-login security state of the signed-in user (1 on, -1 off, 0 not known yet), kept on
 * this device; each change is told to the observers (true when on).
 */
public final class AccountSecurityHelper {
    private static final String PREFS = "account_security";
    private static final String KEY_STATE = "mobile_login_state";
    private static final PublishSubject<Boolean> STATE_CHANGES = PublishSubject.create();

    private AccountSecurityHelper() {
    }

    public static int getState() {
        return AppEnvironment.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_STATE, 0);
    }

    public static void updateState(int state) {
        AppEnvironment.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_STATE, state).apply();
        STATE_CHANGES.onNext(state == 1);
    }

    public static Observable<Boolean> observeState() {
        return STATE_CHANGES;
    }

    /** Runs an account-security action (a request with its progress) now. */
    public static void execute(Runnable action) {
        action.run();
    }
}
