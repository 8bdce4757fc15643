/*
 * Shows or hides the device-management entry depending on whether a URL is available, and when it
 * is shown, a click opens that URL through the scheme resolver. doBindView must run before onBind
 * so that deviceView has been looked up; if the view is missing, both branches do nothing. The URL
 * comes from a Kotlin lazy holder whose initializer is KdsLogger.INSTANCE, so onBind and each
 * click reuse one computed value. Each method of the presenter and of its click listener first
 * lets PatchProxy handle the call, and returns early when it does.
 */
package app.accountsecurity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.userlogin.presenter.accountsecurity.KdsLogger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scheme.SchemeIntentResolver;
import service.ServiceLocator;

import util.StringUtils;
import util.UriUtils;
import util.ViewBinder;

public final class DeviceManagementPresenter extends PresenterV2 {

    @NotNull
    public static final Placeholder placeholder = new Placeholder(null);
    @Nullable
    public View deviceView;
    @NotNull
    public Lazy urlHolder;

    public static final class Placeholder {
        public Placeholder() {
        }

        public Placeholder(DefaultConstructorMarker marker) {
        }
    }

    public DeviceManagementPresenter() {
        if (PatchProxy.applyVoid(this, DeviceManagementPresenter.class, "1")) {
            return;
        }
        this.urlHolder = LazyKt.lazy(KdsLogger.INSTANCE);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, DeviceManagementPresenter.class, "4")) {
            return;
        }
        // An empty URL hides the entry entirely, so a click handler is installed only when there
        // is a target to open.
        if (StringUtils.isEmpty(getUrl())) {
            View view = this.deviceView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            View entryView = this.deviceView;
            if (entryView != null) {
                entryView.setVisibility(View.VISIBLE);
                entryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.applyVoidOneRefs(v, this, getClass(), "1")) {
                            return;
                        }
                        // The click is ignored when the presenter has no activity or that activity
                        // is finishing, so nothing is launched from a closing screen.
                        if (DeviceManagementPresenter.this.getActivity() != null) {
                            Activity target = DeviceManagementPresenter.this.getActivity();
                            Intrinsics.checkNotNull(target);
                            if (target.isFinishing()) {
                                return;
                            }
                            // The resolver turns the parsed URI into an intent; a null result
                            // means nothing handles it, and no activity is started.
                            Intent intent = ((SchemeIntentResolver) ServiceLocator.get(1725753642))
                                    .resolve(DeviceManagementPresenter.this.getActivity(), UriUtils.parseUri(DeviceManagementPresenter.this.getUrl()));
                            if (intent != null) {
                                Activity launchingActivity = DeviceManagementPresenter.this.getActivity();
                                Intrinsics.checkNotNull(launchingActivity);
                                launchingActivity.startActivity(intent);
                            }
                        }
                    }
                });
            }
        }
    }

    public final String getUrl() {
        Object apply = PatchProxy.apply(this, DeviceManagementPresenter.class, "2");
        // A result other than the PatchProxyResult sentinel replaces the value; otherwise the
        // lazily computed URL is returned.
        return apply != PatchProxyResult.class ? (String) apply : (String) this.urlHolder.getValue();
    }

    @Override
    public void doBindView(@Nullable View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, DeviceManagementPresenter.class, "3")) {
            return;
        }
        // Looks up the entry row by id inside the bound root view.
        this.deviceView = ViewBinder.bind(view, R.id.login_device_management);
    }

}
