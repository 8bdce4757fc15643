/*
 * Opens a login page of a chosen type for a given context and page info, and sends the result to a
 * fixed activity result listener. The constructor swaps a non-activity context for the current
 * activity when one exists. start marks the launcher as launched and hands it to a callback.
 * launchLoginPage$default fills in defaults for the request code and decorator, then calls
 * launchLoginPage. That method configures a LoginPageLauncher, launches it and logs the page entry
 * under a name chosen by getPageName.
 */
package login2;

import android.app.Activity;
import android.content.Context;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.util.LoginPageLauncher;

import loginlog.LoginLogger;

import loginmodel.LoginPageInfo;

import org.jetbrains.annotations.NotNull;

import callback.ActivityResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class LoginLauncher {

    /**
     * Mutable progress record for a launch; step starts at -1 and both flags start false.
     */
    public static final class LoginState {
        public int step;
        public boolean resumed;
        public boolean cancelled;

        public final int getStep() {
            return step;
        }

        public LoginState() {
            if (PatchProxy.applyVoid(this, LoginState.class, "1")) {
                return;
            }
            step = -1;
        }
    }

    public interface LoginStartCallback {
        void onLaunch(@NotNull LoginLauncher loginLauncher);
    }

    @NotNull
    public final Context context;
    @NotNull
    public final LoginPageInfo loginParams;
    @NotNull
    public final ActivityResultListener activityCallback;

    @NotNull
    public LoginState state;
    /**
     * Volatile so that the write in start is visible to other threads that read it later.
     */
    public volatile boolean launched;

    public LoginLauncher(@NotNull Context context,
                         @NotNull LoginPageInfo mLoginParams,
                         @NotNull ActivityResultListener mActivityCallback
    ) {
        Activity activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mLoginParams, "mLoginParams");
        Intrinsics.checkNotNullParameter(mActivityCallback, "mActivityCallback");
        this.loginParams = mLoginParams;
        this.activityCallback = mActivityCallback;

        // Fall back to the current activity when no activity context is given
        if (!(context instanceof Activity) && (activity = ActivityContext.getInstance().getCurrentActivity()) != null) {
            context = activity;
        }
        // Assigned after the fallback, so getContext and the page launcher see the activity
        // whenever one was found.
        this.context = context;
        this.state = new LoginState();
    }

    @NotNull
    public final ActivityResultListener getActivityCallback() {
        return this.activityCallback;
    }

    @NotNull
    public final LoginState getState() {
        return this.state;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final LoginPageInfo getLoginParams() {
        return this.loginParams;
    }

    public final void start(@NotNull final LoginStartCallback loginStartCallback) {
        if (PatchProxy.applyVoidOneRefs(loginStartCallback, this, LoginLauncher.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(loginStartCallback, "realLaunchCallback");
        // Set before the callback runs, so code inside onLaunch already sees launched as true.
        this.launched = true;
        loginStartCallback.onLaunch(this);
    }

    public static void launchLoginPage$default(LoginLauncher loginLauncher, LoginPageLauncher.LoginType loginType, int requestCode, LoginPageLauncher.IntentDecorator intentDecorator, int mask, Object marker) {
        if (PatchProxy.isSupport(LoginLauncher.class) && PatchProxy.applyVoid(new Object[]{loginLauncher, loginType, Integer.valueOf(requestCode), intentDecorator, Integer.valueOf(mask), null}, null, LoginLauncher.class, "4")) {
            return;
        }
        // Mask bits pick defaults: bit 2 sets the request code to 0 and bit 4 drops the decorator.
        // For example, mask 6 resets both, while mask 0 keeps the caller's values.
        if ((mask & 2) != 0) {
            requestCode = 0;
        }
        if ((mask & 4) != 0) {
            intentDecorator = null;
        }
        loginLauncher.launchLoginPage(loginType, requestCode, intentDecorator);
    }

    private final void launchLoginPage(@NotNull final LoginPageLauncher.LoginType loginType, final int requestCode, final LoginPageLauncher.IntentDecorator intentDecorator) {
        if (PatchProxy.applyVoidObjectIntObject(LoginLauncher.class, "3", this, loginType, requestCode, intentDecorator)) {
            return;
        }
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        // The context, params, decorator and request code are all set before launch uses them. The
        // caller's decorator is wrapped so the login extras are added around it.
        LoginPageLauncher loginPageLauncher = LoginPageLauncher.Companion.create(loginType);
        loginPageLauncher.setContext(this.context);
        loginPageLauncher.setLoginParams(this.loginParams);
        loginPageLauncher.setIntentDecorator(new LoginIntentDecorator(intentDecorator));
        loginPageLauncher.setRequestCode(requestCode);
        loginPageLauncher.launch(this.activityCallback);
        // Logged only after launch returns; if launch throws, no entry event is written.
        LoginLogger.logPageEnter(getPageName(loginType), this.loginParams);
    }

    private final String getPageName(LoginPageLauncher.LoginType loginType) {
        Object apply = PatchProxy.applyOneRefs(loginType, this, LoginLauncher.class, "5");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // loginType is non-null here because launchLoginPage checks it before calling this method.
        // FULLSCREEN_LOGIN maps to "UNIFIED_SIGNUP_LOGIN", for example, and any LoginType without
        // a case maps to "UNKNOW".
        switch (loginType) {
            case PHONE_ONE_KEY_V4_LOGIN: {
                return "PHONE_QUICK_LOGIN_PAGE";
            }
            case FULLSCREEN_LOGIN: {
                return "UNIFIED_SIGNUP_LOGIN";
            }
            case HISTORY_ONE_KEY_LOGIN: {
                return "LAST_INFORMATION_ONE_CLICK_LOGIN";
            }
            case PHONE_LOGIN: {
                return "PHONE_NUMBER_LOGIN_PAGE";
            }
            case KWAI_APP_LOGIN: {
                return "KWAI_ACCOUNT_LOGIN";
            }
            default: {
                return "UNKNOW";
            }
        }
    }
}
