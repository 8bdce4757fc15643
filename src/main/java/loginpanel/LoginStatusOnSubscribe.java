package loginpanel;

import env.AppEnvironment;

import onekeylogin.OneKeyLoginManager;

/**
 * On subscribe, starts a one-key login prefetch; ObservableResultCallback receives the emitter.
 */
public final class LoginStatusOnSubscribe implements io.reactivex.ObservableOnSubscribe {
    public static final LoginStatusOnSubscribe instance = new LoginStatusOnSubscribe();

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        OneKeyLoginManager.prefetch(AppEnvironment.getCurrentContext(), new ObservableResultCallback(emitter), 1);
    }
}
