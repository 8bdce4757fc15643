/*
 * Listener that adds the class of every PresenterV2 reported as created to its module's
 * presenterClasses, so the module collects the presenter types it has built.
 */
package list.component;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.listcomponent.module.ListModule;

import hub.PresenterHub;

public final class PresenterTypeCollector implements PresenterHub.Listener {
    public final ListModule module;

    public PresenterTypeCollector(ListModule listModule) {
        this.module = listModule;
    }

    @Override // hub.PresenterHub.Listener
    public final void onPresenterCreated(PresenterV2 presenterV2) {
        this.module.presenterClasses.add(presenterV2.getClass());
    }
}
