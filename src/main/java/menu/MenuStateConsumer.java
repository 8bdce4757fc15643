package menu;

import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Shows the content's cover while the menu is open and hides it when it closes.
 */
public class MenuStateConsumer implements Consumer<Boolean> {
    public final MenuHelper helper;

    public MenuStateConsumer(MenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(Boolean opened) {
        if (helper.placeholder != null) {
            helper.placeholder.setVisibility(Boolean.TRUE.equals(opened) ? View.VISIBLE : View.GONE);
        }
    }
}
