/*
 * Popup content callback that shows the stargate egg layout and drives a StargateEggPresenter over
 * it. Each instance inflates the view at most once. Either StargateEggManager.tryShowPopup
 * inflates it ahead of time with the application context, or onCreateView inflates it on first
 * use. In both cases the presenter is created on the view and then bound to this popup.
 * onDestroyView reports the cancel and then destroys the presenter, and the accessors expose the
 * egg model, callbacks and raw PopupParams given to the constructor.
 */
package player.qos.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dd0.PopupParams;
import dd0.StargateEggCallbacks;
import dd0.StargateEggModel;

import ez2.LayoutInflaterUtil;

import popup.window.PopupCancelNotifier;
import com.kuaishou.llmerchant.R;

public final class AnimStargatePopup extends BaseStargatePopup {

    @NotNull
    public final StargateEggPresenter presenter = new StargateEggPresenter();

    @Nullable
    public View contentView;

    public AnimStargatePopup(@NotNull PopupParams params) {
        super(params);
    }

    @Nullable
    public StargateEggModel getEggModel() {
        return params.eggModel;
    }

    @Nullable
    public StargateEggCallbacks getCallbacks() {
        return params.callbacks;
    }

    @NotNull
    public PopupParams getStargateData() {
        return params;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull Popup popup, @NotNull LayoutInflater inflater, @NotNull ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Object result = PatchProxy.applyFourRefs(popup, inflater, container, savedInstanceState, this,
                AnimStargatePopup.class, "2");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        // A view already inflated by tryShowPopup is returned as it is, so the presenter is never
        // created or bound twice for one instance.
        if (contentView == null) {
            View view = LayoutInflaterUtil.inflate(inflater, R.layout.stargate_egg_popup, container, false);
            contentView = view;
            presenter.create(view);
            presenter.bind(this);
        }
        return contentView;
    }

    @Override
    public void onDestroyView(@NotNull Popup popup) {
        if (PatchProxy.applyVoidOneRefs(popup, this, AnimStargatePopup.class, "3")) {
            return;
        }
        PopupCancelNotifier.notifyCancel(this, popup);
        presenter.destroy();
    }
}
