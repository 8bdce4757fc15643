/*
 * Decorates a login page launch intent with two fixed integer extras under the animation keys;
 * launchPhoneOneKeyLogin passes the shared instance to LoginPageLauncher.setIntentDecorator.
 */
package loginpanel;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

public final class AnimationIntentConfigurer implements LoginPageLauncher.IntentDecorator {
    public static final AnimationIntentConfigurer instance = new AnimationIntentConfigurer();

    @Override
    public final void decorate(Intent intent) {
        intent.putExtra("start_enter_page_animation", 2130772101);
        intent.putExtra("activityCloseEnterAnimation", 2130772108);
    }
}
