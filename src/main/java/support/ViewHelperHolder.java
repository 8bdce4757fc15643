package support;

import android.view.View;

import com.kwai.kds.krn.api.page.KwaiRnFragment;

import java.util.Map;

import app.krn.bridge2.KrnBridgeDelegate;
import bridge.BridgeDelegate;
import measure.OnHeaderMeasureListener;

/** Measures KRN views and sends events to KRN pages, through the KRN bridge delegate. */
public final class ViewHelperHolder {
    public static final ViewHelperHolder HELPER = new ViewHelperHolder(new KrnBridgeDelegate());

    private final BridgeDelegate delegate;

    public ViewHelperHolder(BridgeDelegate delegate) {
        this.delegate = delegate;
    }

    /** Tells the listener the size of the KRN view once its page has measured it. */
    public void applyHeaderMeasure(View view, OnHeaderMeasureListener listener) {
        delegate.measureAndNotify(view, listener);
    }

    /** Sends an event with its properties to the page shown by the fragment. */
    public void reportEvent(KwaiRnFragment fragment, String name, Map<String, Object> props) {
        delegate.setViewEvent(fragment.getView(), name, props);
    }
}
