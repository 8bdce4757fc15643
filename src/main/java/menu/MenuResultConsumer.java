/*
 * Logs under the MenuHelper tag which reason led to the menu's inflation, for example "init menu,
 * reason:timer".
 */
package menu;

import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs the reason the side menu was inflated.
 */
public final class MenuResultConsumer implements Consumer<String> {
    public static final MenuResultConsumer INSTANCE = new MenuResultConsumer();

    private MenuResultConsumer() {
    }

    @Override
    public void accept(String reason) {
        Log.i("MenuHelper", "init menu, reason:" + reason);
    }
}
