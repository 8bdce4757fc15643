/*
 * Handles a tap on one count option in the bubble: it passes that option's mGiftNum to the
 * presenter's setGiftNum, which updates the text and emits the new count, and then it dismisses
 * the popup that holds the option.
 */
package reward.message;

import android.view.View;

import com.kwai.feature.component.photofeatures.reward.model.response.RewardPanelInfoResponse;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;

public final class GiftNumClickListener implements View.OnClickListener {
    public final RewardGiftCountPresenter presenter;
    public final RewardPanelInfoResponse.GiftNumOption option;
    public final Popup popup;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, GiftNumClickListener.class, "1")) {
            return;
        }
        // setGiftNum runs before dismiss, so the entrance text and the count-change subject
        // already carry the new count while the bubble closes.
        presenter.setGiftNum(option.mGiftNum);
        popup.dismiss();
    }

    public GiftNumClickListener(RewardGiftCountPresenter rewardGiftCountPresenter, RewardPanelInfoResponse.GiftNumOption giftNumOption, Popup popup) {
        super();
        this.presenter = rewardGiftCountPresenter;
        this.option = giftNumOption;
        this.popup = popup;
    }
}
