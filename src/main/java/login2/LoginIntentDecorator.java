/*
 * Wraps an optional caller decorator so that intents passed through decorate get page animation
 * extras and an interrupt flag.
 */
package login2;

import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.util.LoginPageLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class LoginIntentDecorator implements LoginPageLauncher.IntentDecorator {
    /**
     * May be null, in which case only this class's own extras are added.
     */
    public final LoginPageLauncher.IntentDecorator delegate;

    @Override
    public final void decorate(Intent intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, LoginIntentDecorator.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Animation resource ids for entering and closing the login page
        intent.putExtra("start_enter_page_animation", 2130772033);
        // These are written before the delegate runs, so a delegate that puts the same keys
        // replaces them.
        intent.putExtra("activityCloseEnterAnimation", 2130772035);
        LoginPageLauncher.IntentDecorator delegate = this.delegate;
        if (delegate != null) {
            delegate.decorate(intent);
        }
        // Written after the delegate, so the delegate cannot change or remove this flag.
        intent.putExtra("INTERRUPT_ENTER_LOGIN", true);
    }

    public LoginIntentDecorator(LoginPageLauncher.IntentDecorator delegate) {
        this.delegate = delegate;
    }
}
