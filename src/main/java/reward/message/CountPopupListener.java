/*
 * Forwards every popup lifecycle callback to PopupEventNotifier and also flips the presenter's
 * count entrance icon while the gift count bubble is open. onShowAnimation turns the icon to 180
 * degrees and onClose turns it back to 0, so the icon shows whether the bubble is up. The
 * presenter's click handler makes a new listener each time it builds a bubble. The listener reads
 * mCountEntranceIcon from that presenter when it runs, so doBindView must have bound the icon
 * first.
 */
package reward.message;

import android.view.View;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import popup.window.PopupEventNotifier;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the count entrance icon as the gift count popup shows and closes.
 */
public final class CountPopupListener implements PopupInterface.PopupListener {
    /**
     * Shared with the click handler that built the popup; only its mCountEntranceIcon is read
     * here.
     */
    public final RewardGiftCountPresenter presenter;

    public CountPopupListener(RewardGiftCountPresenter rewardGiftCountPresenter) {
        super();
        this.presenter = rewardGiftCountPresenter;
    }

    @Override
    public void onClose(Popup popup) {
        View view;
        // When PatchProxy reports that it handled the call, the method returns at once and skips
        // both the notification and the rotation.
        if (PatchProxy.applyVoidOneRefs(popup, this, CountPopupListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(popup, "popup");
        PopupEventNotifier.notifyClose(this, popup);
        View entranceIcon = this.presenter.mCountEntranceIcon;
        if (entranceIcon == null) {
            // This call throws when doBindView never bound the icon, so the null assignment below
            // never reaches setRotation.
            Intrinsics.throwUninitializedPropertyAccessException("mCountEntranceIcon");
            view = null;
        } else {
            view = entranceIcon;
        }
        // Undoes the 180-degree turn made in onShowAnimation, so the icon's rest state is
        // unrotated.
        view.setRotation(0.0f);
    }

    @Override
    public void onCreate(Popup popup) {
        PopupEventNotifier.notifyCreate(this, popup);
    }

    @Override
    public void onDestroy(Popup popup) {
        PopupEventNotifier.notifyDestroy(this, popup);
    }

    @Override
    public void onOpen(Popup popup) {
        PopupEventNotifier.notifyOpen(this, popup);
    }

    @Override
    public void onDismissAnimation(Popup popup, int reason) {
        PopupEventNotifier.notifyDismissAnimation(this, popup, reason);
    }

    @Override
    public void onShowAnimation(Popup popup, int reason) {
        View view;
        if (PatchProxy.applyVoidObjectInt(CountPopupListener.class, "2", this, popup, reason)) {
            return;
        }
        Intrinsics.checkNotNullParameter(popup, "popup");
        PopupEventNotifier.notifyShowAnimation(this, popup, reason);
        View entranceIcon = this.presenter.mCountEntranceIcon;
        if (entranceIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCountEntranceIcon");
            view = null;
        } else {
            view = entranceIcon;
        }
        // The icon stays half-turned until onClose sets it back to 0.
        view.setRotation(180.0f);
    }
}
