package menu;

import io.reactivex.functions.Consumer;

/**
 * Opens the menu's pane on a show request; a menu not yet inflated is inflated first.
 */
public class MenuShowConsumer implements Consumer<Boolean> {
    public final MenuHelper helper;

    public MenuShowConsumer(MenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(Boolean animate) {
        helper.initTrigger.onNext(Boolean.TRUE);
        if (helper.container != null) {
            helper.container.openPane();
        }
    }
}
