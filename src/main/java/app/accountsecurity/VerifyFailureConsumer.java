/*
 * Handles a response that ends with the mobile switch off. It logs switch result 7 and result
 * 37/7/12, sets the security state to -1 and turns the switch off, then produces the
 * mobile_login_off toast. Two PatchProxy checks can take over the toast, first given the resource
 * id and then given the resolved string; if either one handles it, the method returns. Otherwise
 * the string is passed to KsToast.makeText with the info style.
 */
package app.accountsecurity;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchPresenter;

import app.tracking.EmptySingleton;

import java.util.Objects;

import app.util3.ResUtil;

import kotlin.jvm.internal.Intrinsics;

import app.toast.KsToast;
import app.feed.log.AnalyticsReporter;
import loginlog.AccountSettingLogger;
import apimodel.ActionResponse;
import io.reactivex.functions.Consumer;
import com.kuaishou.llmerchant.R;

public final class VerifyFailureConsumer implements Consumer {
    public final MobileSwitchPresenter presenter;

    @Override
    public final void accept(Object obj) {
        MobileSwitchPresenter presenter = this.presenter;
        ActionResponse apiResult = (ActionResponse) obj;
        Objects.requireNonNull(presenter);
        // The state changes happen before any toast step, so they apply even when PatchProxy takes
        // over the toast.
        AccountSettingLogger.logSwitchResult(7);
        AnalyticsReporter.logResult(37, 7, 12);
        AccountSecurityHelper.updateState(-1);
        presenter.setSwitchState(false);
        EmptySingleton singleton = EmptySingleton.INSTANCE;
        Objects.requireNonNull(singleton);
        // The first check receives the resource id; a result other than the sentinel ends the
        // method before the string is loaded.
        Object apply = PatchProxy.applyInt(EmptySingleton.class, "1", singleton, R.string.mobile_login_off_toast);
        if (apply != PatchProxyResult.class) {
            KsToast ksToast = (KsToast) apply;
            return;
        }
        String string2 = ResUtil.getString2(R.string.mobile_login_off_toast);
        Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
        // The second check receives the resolved text; KsToast.makeText runs only when this check
        // declines.
        Object applyOneRefs = PatchProxy.applyOneRefs(string2, singleton, EmptySingleton.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            KsToast ksToast2 = (KsToast) applyOneRefs;
            return;
        }
        Intrinsics.checkNotNullParameter(string2, "text");
        Intrinsics.checkNotNullExpressionValue(KsToast.makeText(R.style.toast_style_info, string2), "applyStyle(...)");
    }

    public VerifyFailureConsumer(MobileSwitchPresenter presenter) {
        this.presenter = presenter;
    }
}
