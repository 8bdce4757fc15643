package hub;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** Where the component list framework tells of the presenters it creates. */
public final class PresenterHub {
    private PresenterHub() {
    }

    public interface Listener {
        void onPresenterCreated(PresenterV2 presenter);
    }
}
