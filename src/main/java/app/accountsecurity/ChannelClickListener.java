/*
 * A dialog button listener that sets its channel's bind state to false through BindStateHelper on
 * click, ignoring the dialog and the view.
 */
package app.accountsecurity;

import dialog.ButtonClickListener;
import dialog.PopupDialog;

import android.view.View;

import accountlog.BindStateHelper;

public final class ChannelClickListener implements ButtonClickListener {
    public final String channelName;

    public ChannelClickListener(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public final void onButtonClick(PopupDialog dialog, View view) {
        BindStateHelper.setBindState(channelName, false);
    }
}
