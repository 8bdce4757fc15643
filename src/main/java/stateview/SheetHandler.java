package stateview;

import android.view.View;
import android.view.ViewGroup;

import container.KrnStateView;

/**
 * The loading and error views of a KRN page shown in a sheet. The page hands its plain state
 * views in as originStateView; the sheet may replace them (createLoadingView, createErrorView get
 * them as the origin) or leave a state empty (showLoadingView, showErrorView false).
 */
public abstract class SheetHandler implements KrnStateView {
    public KrnStateView originStateView;

    public abstract View createErrorView(ViewGroup viewGroup, View originErrorView);

    public abstract View createLoadingView(ViewGroup viewGroup, View originLoadingView);

    public abstract boolean showLoadingView();

    public abstract boolean showErrorView();

    @Override
    public View getLoadingView(ViewGroup parent) {
        if (!showLoadingView()) {
            return null;
        }
        return createLoadingView(parent, originStateView == null ? null : originStateView.getLoadingView(parent));
    }

    @Override
    public View getErrorView(ViewGroup parent, Throwable error) {
        if (!showErrorView()) {
            return null;
        }
        return createErrorView(parent, originStateView == null ? null : originStateView.getErrorView(parent, error));
    }
}
