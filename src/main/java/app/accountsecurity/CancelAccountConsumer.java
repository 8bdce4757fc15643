/*
 * Reports the cancel-account button click at most once per presenter. It fires on the first
 * emission that arrives while the presenter has a non-empty account id. The emitted Boolean is
 * cast, but its value does not change the outcome.
 */
package app.accountsecurity;

import android.text.TextUtils;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.presenter.accountsecurity.CancelAccountPresenter;

import accountlog.BindStatHelper;
import app.feed.log.AnalyticsReporter;
import io.reactivex.functions.Consumer;

public final class CancelAccountConsumer implements Consumer {
    public final CancelAccountPresenter presenter;

    public CancelAccountConsumer(CancelAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        CancelAccountPresenter presenter = this.presenter;
        Boolean result = (Boolean) value;
        // cancelSent blocks repeat reports once set. An empty accountId skips the block without
        // setting the flag, so a later emission with an id can still report.
        if (!TextUtils.isEmpty(presenter.accountId) && !presenter.cancelSent) {
            ClientContent.ContentPackage contentPackage = presenter.pageInfo.getContentPackage();
            // A true result from PatchProxy means the patched path has handled the report, so no
            // element package is built here.
            if (!PatchProxy.applyVoidOneRefs(contentPackage, null, BindStatHelper.class, "4")) {
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                elementPackage.action2 = "CANCEL_ACCOUNT_BUTTON";
                AnalyticsReporter.reportElement(3, elementPackage, contentPackage);
            }
            // This is set even when PatchProxy took over, so the flag marks that the report step
            // ran, not that an event was built here.
            presenter.cancelSent = true;
        }
    }
}
