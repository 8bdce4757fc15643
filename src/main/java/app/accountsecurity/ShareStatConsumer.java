/*
 * Success handler for syncing relations after a third-party bind. It dismisses the progress, shows
 * a success toast and logs the bind result with the response count and code 7.
 */
package app.accountsecurity;

import com.velbeno.gifshow.fragment.ProgressFragment;

import app.toast.KsToast;
import loginlog.ThirdPartyBindLogger;
import accountresponse.SyncRelationResponse;
import io.reactivex.functions.Consumer;
import com.kuaishou.llmerchant.R;

public final class ShareStatConsumer implements Consumer {
    public final ProgressFragment progress;
    public final String type;

    @Override
    public final void accept(Object obj) {
        ProgressFragment progressFragment = this.progress;
        String bindType = this.type;
        SyncRelationResponse resp = (SyncRelationResponse) obj;
        progressFragment.dismiss();
        KsToast.makeTextRes(R.style.toast_style_info, R.string.account_share_bind_success);
        // Only the exact type "qq2.0" maps to "qq"; any other value, for example "qq", is logged
        // as "wechat".
        ThirdPartyBindLogger.logBindResult(bindType.equals("qq2.0") ? "qq" : "wechat", resp.count, 7);
    }

    public ShareStatConsumer(ProgressFragment progress, String type) {
        this.progress = progress;
        this.type = type;
    }
}
