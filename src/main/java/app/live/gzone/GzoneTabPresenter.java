/*
 * Base class for a Gzone tab presenter that holds a public tab state starting at INIT, with
 * abstract show, hide and selection callbacks. StateListener lets other code hear when a presenter
 * enters or leaves a state.
 */
package app.live.gzone;

import com.kwai.live.gzone.tab.bean.LiveGzoneTabState$State;
import com.kwai.robust.PatchProxy;

public abstract class GzoneTabPresenter {

    public interface StateListener {
        void onStateEnter(GzoneTabPresenter presenter);

        void onStateExit(GzoneTabPresenter presenter);
    }

    public LiveGzoneTabState$State state;

    public GzoneTabPresenter() {
        // If the patch hook takes over construction, state is left null rather than INIT.
        if (PatchProxy.applyVoid(this, GzoneTabPresenter.class, "1")) {
            return;
        }
        this.state = LiveGzoneTabState$State.INIT;
    }

    public abstract void show();

    public abstract void hide();

    public abstract void onSelected();

    public abstract void onUnselected();
}
