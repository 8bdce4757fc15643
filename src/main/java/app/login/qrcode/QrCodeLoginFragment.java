/*
 * Presenter for the QR code login entry on the login page. doInject fetches the login fragment and
 * page params, and doBindView finds the entry layout. onCreate needs that layout to wire throttled
 * taps to LoginConfirmConsumer, so doBindView must run first. onBind installs the login plugin,
 * showing the entry when the install succeeds and hiding it when it fails. launchLoginActivity
 * logs the tap, loads the plugin and starts its login activity with ActivityResultHandler as
 * callback; that handler later installs the plugin again so that LoginStatusListener can finish
 * the login.
 */
package app.login.qrcode;

import android.content.Intent;
import android.view.View;

import plugininstall.InstallDialog;
import plugininstall.PluginInstaller;

import login.LoginReporter;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.llmerchant.R;
import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import loginbase.LoginHelper;

import app.feed.log.AnalyticsReporter;

import java.util.concurrent.TimeUnit;

import app.util3.ResUtil;
import app.util3.JsonObjectBuilder;

import loginbase.BaseLoginPresenter;

import loginmodel.LoginPageInfo;

import loginplugin.LoginPluginApi;

import app.factory.FactoryHolder;

import event.ClickEventBuilder;

import callback.ActivityResultListener;

import app.task.Task2;

public class QrCodeLoginFragment extends BaseLoginPresenter {
    // Name of the plugin that provides the QR code login
    public static final String LOGIN_TITLE = ResUtil.getString2(R.string.qr_login_plugin_name);
    /**
     * Created once in the constructor and passed to every startActivityForCallback, so all login
     * results go to the same handler.
     */
    public ActivityResultListener activityResultHandler;
    public LoginFragment loginFragment;
    /**
     * Created here, not injected; LoginStatusListener uses it to fill and update the returned
     * login info.
     */
    public LoginHelper loginDispatcher;
    public LoginPageInfo loginPageParams;
    public View qrCodeLayout;

    public QrCodeLoginFragment() {
        if (!PatchProxy.applyVoid(this, QrCodeLoginFragment.class, "1")) {
            this.loginDispatcher = new LoginHelper();
            this.activityResultHandler = new ActivityResultHandler(this);
        }
    }

    @Override
    public void doInject() {
        if (!PatchProxy.applyVoid(this, QrCodeLoginFragment.class, "3")) {
            super.doInject();
            // The keys FRAGMENT and LOGIN_PAGE_PARAMS must be provided by the injecting context;
            // launchLoginActivity, LoginConfirmConsumer and LoginStatusListener read these fields.
            this.loginFragment = (LoginFragment) inject("FRAGMENT");
            this.loginPageParams = (LoginPageInfo) inject("LOGIN_PAGE_PARAMS");
        }
    }

    @Override
    public void onCreate() {
        if (!PatchProxy.applyVoid(this, QrCodeLoginFragment.class, "5")) {
            // throttleFirst passes the first tap in each 500 ms window and drops the rest, so a
            // quick double tap launches at most once; qrCodeLayout must already be set by
            // doBindView.
            addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(this.qrCodeLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new LoginConfirmConsumer(this)));
        }
    }

    @Override
    public void onBind() {
        // Without an attached activity nothing is installed and the entry's visibility is left as
        // it is.
        if (!PatchProxy.applyVoid(this, QrCodeLoginFragment.class, "4") && getActivity() != null) {
            InstallDialog.Builder builder = InstallDialog.with(getActivity()).setListener(new InstallDialog.InstallDialogListener() {

                @Override
                public void onInstallFailed(Exception exc) {
                    if (!PatchProxy.applyVoidOneRefs(exc, this, getClass(), "2")) {
                        // The QR entry is hidden when the plugin cannot be
                        // installed.
                        QrCodeLoginFragment.this.qrCodeLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onInstallSuccess() {
                    if (!PatchProxy.applyVoid(this, getClass(), "1")) {
                        // The QR entry appears only after the plugin is
                        // installed.
                        QrCodeLoginFragment.this.qrCodeLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            PluginInstaller.install(Dva.instance().getPluginInstallManager(), LOGIN_TITLE, builder);
        }
    }

    public void launchLoginActivity() {
        if (!PatchProxy.applyVoid(this, QrCodeLoginFragment.class, "7")) {
            ClientContent.ContentPackage contentPackage = this.loginFragment.getContentPackage();
            String sessionId = this.loginPageParams.mSourcePageSessionId;
            // The tap is logged with action PAD_SCAN_LOGIN_BUTTON and the source page session id
            // unless the proxy, keyed on LoginReporter, handles it; the plugin load below runs
            // either way.
            if (!PatchProxy.applyVoidTwoRefs(contentPackage, sessionId, null, LoginReporter.class, "9")) {
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                elementPackage.action2 = "PAD_SCAN_LOGIN_BUTTON";
                JsonObjectBuilder paramsBuilder = JsonObjectBuilder.newInstance();
                paramsBuilder.add("start_login_session_id", sessionId);
                elementPackage.params = paramsBuilder.build();
                AnalyticsReporter.logEvent(new ClickEventBuilder().setType(1).setElementPackage(elementPackage).setContentPackage(contentPackage));
            }
            // Only onSuccess acts; start, error and progress are ignored, so a failed load does
            // nothing.
            Dva.instance().getPluginInstallManager().loadPlugin(LOGIN_TITLE).addListener(new Task2.TaskListener() {

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Object result) {
                    // The result is cast to String, and the login activity is started only from a
                    // GifshowActivity, since startActivityForCallback is called on that type.
                    if (!PatchProxy.applyVoidOneRefs((String) result, this, getClass(), "1") && (QrCodeLoginFragment.this.getActivity() instanceof GifshowActivity)) {
                        // The activity class comes from the login plugin API looked up through
                        // FactoryHolder; request code 1 is not checked by ActivityResultHandler.
                        Intent intent = new Intent(QrCodeLoginFragment.this.getActivity(), ((LoginPluginApi) FactoryHolder.get(-1041986752)).getLoginActivityClass());
                        ((GifshowActivity) QrCodeLoginFragment.this.getActivity()).startActivityForCallback(intent, 1, QrCodeLoginFragment.this.activityResultHandler);
                    }
                }

                @Override
                public void onError(Exception exc) {
                }

                @Override
                public void onProgress(float progress) {
                }
            });
        }
    }

    @Override
    public void doBindView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, QrCodeLoginFragment.class, "2")) {
            super.doBindView(view);
            this.qrCodeLayout = view.findViewById(R.id.qr_code_login_layout);
        }
    }
}
