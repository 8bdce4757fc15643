package menu;

import android.view.View;

/**
 * A tap on the content beside the open menu closes the menu.
 */
public class MenuClickListener implements View.OnClickListener {
    public final MenuHelper helper;

    public MenuClickListener(MenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        MenuStore.get(helper.activity).close(true);
    }
}
