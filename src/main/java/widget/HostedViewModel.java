/*
 * Abstract base that ties a helper to a LifecycleOwner host fixed at construction, together with a
 * settable androidx ViewModel and a raw extras map. Subclasses can override hostView and onDetach,
 * whose default does nothing.
 */
package widget;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import viewmodel.ViewModelCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class HostedViewModel<T extends LifecycleOwner> implements ViewModelCallback {

    @NotNull
    public final T mHost;
    /**
     * A raw HashMap that is never initialized here, so it stays null until something assigns it.
     */
    public HashMap extras;
    @Nullable
    public ViewModel viewModel;

    @NotNull
    public final T getHost() {
        return this.mHost;
    }

    @Nullable
    public final ViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Unlike the final getters this setter can be overridden, so subclasses may react to a new
     * view model.
     */
    public void setViewModel(@Nullable ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The host's view that this model works on; none by default.
     */
    @Nullable
    public View hostView() {
        return null;
    }

    public void onDetach() {

    }

    public HostedViewModel(@NotNull T mHost) {
        this.mHost = mHost;
    }
}
