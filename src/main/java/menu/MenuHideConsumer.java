/*
 * Closes the sliding pane on each hide request; the animate flag is not read, and nothing happens
 * while the container is still null.
 */
package menu;

import io.reactivex.functions.Consumer;

/**
 * Closes the menu's pane on a hide request.
 */
public class MenuHideConsumer implements Consumer<Boolean> {
    public final MenuHelper helper;

    public MenuHideConsumer(MenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(Boolean animate) {
        if (helper.container != null) {
            helper.container.closePane();
        }
    }
}
