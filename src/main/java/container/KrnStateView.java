package container;

import android.view.View;
import android.view.ViewGroup;

/**
 * The loading and error views of a KRN page.
 */
public interface KrnStateView {
    View getLoadingView(ViewGroup parent);

    View getErrorView(ViewGroup parent, Throwable error);
}
