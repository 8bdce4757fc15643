/*
 * A stateless decorator that adds to each intent the same two animation-resource extras that
 * CountryCodeClickListener puts on its selection intent. INSTANCE is the single shared object,
 * since the decorator holds no state.
 */
package app.login.ui;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

public final class DefaultAnimIntentConfig implements LoginPageLauncher.IntentDecorator {
    public static final DefaultAnimIntentConfig INSTANCE = new DefaultAnimIntentConfig();

    @Override // com.velbeno.login.util.LoginPageLauncher.IntentDecorator
    public final void decorate(Intent intent) {
        intent.putExtra("start_enter_page_animation", 2130772098);
        intent.putExtra("activityCloseEnterAnimation", 2130772104);
    }
}
