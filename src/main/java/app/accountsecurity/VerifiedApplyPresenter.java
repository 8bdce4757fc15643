/*
 * Presenter for the verified-apply row. Its visibility follows the remote flag
 * EnableH5VerifiedApply, which defaults to false and so leaves the row hidden. A SafeClickListener
 * opens the fixed verified-apply URL through the scheme resolver. doBindView must run before
 * onBind so that verifyItem is set.
 */
package app.accountsecurity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.gifshow.widget.SafeClickListener;

import config.RemoteConfig;
import scheme.SchemeIntentResolver;
import service.ServiceLocator;
import util.ViewBinder;
import util.UriUtils;

public class VerifiedApplyPresenter extends PresenterV2 {
    public ViewGroup verifyItem;

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, VerifiedApplyPresenter.class, "2")) {
            return;
        }
        // The click listener is attached even when the row is hidden, so if the row is made
        // visible elsewhere it is clickable without rebinding.
        this.verifyItem.setVisibility(!RemoteConfig.INSTANCE.getBoolean("EnableH5VerifiedApply", false) ? View.GONE : View.VISIBLE);
        this.verifyItem.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // Each click resolves the URL again rather than reusing an earlier intent.
                Intent intent = ((SchemeIntentResolver) ServiceLocator.get(1725753642)).resolve(VerifiedApplyPresenter.this.getActivity(), UriUtils.parseUri(WebEntryUrls.VERIFIED_APPLY_URL));
                VerifiedApplyPresenter.this.getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, VerifiedApplyPresenter.class, "1")) {
            return;
        }
        this.verifyItem = (ViewGroup) ViewBinder.bind(view, R.id.verify_v_item);
    }

}
