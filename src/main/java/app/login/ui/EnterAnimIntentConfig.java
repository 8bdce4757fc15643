/*
 * A stateless LoginPageLauncher decorator like DefaultAnimIntentConfig. It writes the same two
 * extra keys but with a different pair of animation resource IDs; callers pass one decorator or
 * the other.
 */
package app.login.ui;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

public final class EnterAnimIntentConfig implements LoginPageLauncher.IntentDecorator {
    public static final EnterAnimIntentConfig INSTANCE = new EnterAnimIntentConfig();

    @Override // com.velbeno.login.util.LoginPageLauncher.IntentDecorator
    public final void decorate(Intent intent) {
        intent.putExtra("start_enter_page_animation", 2130772033);
        intent.putExtra("activityCloseEnterAnimation", 2130772035);
    }
}
