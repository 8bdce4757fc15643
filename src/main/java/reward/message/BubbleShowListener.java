/*
 * Builds the gift-count bubble's content when the popup asks for its view: a vertical list with
 * one centred text row per gift-number option of the presenter's selected coin level. Each row
 * holds a GiftNumClickListener bound to the presenter, its option and the popup, so a tap acts on
 * that count.
 */
package reward.message;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwai.feature.component.photofeatures.reward.model.response.RewardPanelInfoResponse;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption;

/**
 * The gift count bubble's view: one row per count that the selected level offers; a tap sends
 * that count (GiftNumClickListener).
 */
public final class BubbleShowListener implements PopupInterface.OnViewStateCallback {
    public final RewardGiftCountPresenter presenter;

    public BubbleShowListener(RewardGiftCountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(Popup popup, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(parent.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        float density = parent.getResources().getDisplayMetrics().density;
        // Padding is 8dp turned into pixels by screen density; at density 3.0 it is 24px, so rows
        // get 48px at the sides and 24px at top and bottom.
        int padding = (int) (8 * density);
        // The selected level index must be within mKsCoinLevels; an empty option list gives an
        // empty bubble.
        for (RewardPanelInfoResponse.GiftNumOption option
                : presenter.getPanelInfo().mKsCoinLevels.get(presenter.mSelectedLevelIndex).mGiftNumOptions) {
            TextView row = new TextView(parent.getContext());
            row.setText(String.valueOf(option.mGiftNum));
            row.setTextColor(KwaiBubbleOption.DEFAULT.textColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setOnClickListener(new GiftNumClickListener(presenter, option, popup));
            list.addView(row);
        }
        return list;
    }
}
