package com.kwai.page.component;

import androidx.lifecycle.LifecycleOwner;

import observable.data.DataListener;
import observable.data.ObservableViewModel;

/**
 * A page component: it creates its view model on first bind, hands it to the bound listener,
 * then runs its own bind; unbind and destroy undo that.
 */
public abstract class BaseComponent {
    public final LifecycleOwner owner;
    public ObservableViewModel viewModel;

    public BaseComponent(LifecycleOwner owner) {
        this.owner = owner;
    }

    public abstract ObservableViewModel createViewModel();

    public abstract void onCreate();

    public abstract void onBind();

    public abstract void onUnbind();

    @SuppressWarnings("unchecked")
    public final void bind(DataListener listener) {
        if (viewModel == null) {
            viewModel = createViewModel();
            onCreate();
        }
        listener.onData(viewModel);
        onBind();
    }

    public final void unbind() {
        onUnbind();
    }

    public final void destroy() {
        if (viewModel != null) {
            viewModel.release();
            viewModel = null;
        }
    }
}
