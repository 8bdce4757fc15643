package app.accountsecurity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import util.ViewBinder;

public class OpenPlatformPresenter extends PresenterV2 {
    public View authItem;

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, OpenPlatformPresenter.class, "2")) {
            return;
        }
        // The row is always shown here; no configuration flag gates it.
        this.authItem.setVisibility(View.VISIBLE);
        this.authItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // Each click starts an implicit VIEW intent for the fixed URI, so the system
                // resolves which activity handles it.
                OpenPlatformPresenter.this.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("kwai://krn?bundleId=social-open-platform&componentName=OpenPlatformApplicationList")));
            }
        });
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, OpenPlatformPresenter.class, "1")) {
            return;
        }
        this.authItem = ViewBinder.bind(view, R.id.authorization_management);
    }
}
