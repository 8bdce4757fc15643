package menu;

import io.reactivex.functions.Action;

/**
 * Once the first reason to inflate the menu came (or the wait ended), runs the inflation.
 */
public class MenuFinallyAction implements Action {
    public final MenuHelper helper;

    public MenuFinallyAction(MenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.initTask != null) {
            helper.initTask.run();
        }
    }
}
