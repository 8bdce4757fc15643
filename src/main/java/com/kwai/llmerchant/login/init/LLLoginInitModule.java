/*
 * Startup module that sets up the app environment, obtains the shared login API and asks it for
 * the login config. The API instance is created once and kept in LoginApiProvider.sApi, and the
 * provider class lock guards that creation. The config response goes through ResponseMapper and
 * then to the result or failure handler. LoginStateChecker runs both when that request finishes
 * and as a queued init task. Each step sits behind a PatchProxy hook, and a hook that reports it
 * has handled the call skips the original code.
 */
package com.kwai.llmerchant.login.init;

import com.kwai.framework.init.InitManager;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnvironment;

import loginapi.LoginApi;
import login3.LoginApiProvider;
import login3.MerchantNetworkConfig;

import app.login3.LoginFailureHandler;
import app.login3.LoginHelper;
import app.login3.LoginResultHandler;
import app.login3.LoginStateChecker;

import network.FactoryRegistry;

import response.ResponseMapper;

import route.RouteDefinition;

import setup.EnvironmentSetup;

/**
 * Startup module that prepares the environment, requests the login config, then queues
 * the token refresh (LoginStateChecker) for when the first screen is up.
 */
public class LLLoginInitModule extends InitModule {

    public int getRunMode() {
        return 0;
    }

    @Override
    public void execute() {
        // A patch that handles this method skips everything below, including queuing the checker
        // task.
        if (PatchProxy.applyVoid(this, LLLoginInitModule.class, "1")) {
            return;
        }
        EnvironmentSetup.init(AppEnvironment.get());
        LoginHelper helper = LoginHelper.INSTANCE;
        // This patch hook only replaces the config request; the checker task at the end is still
        // queued when it fires.
        if (!PatchProxy.applyVoid(helper, LoginHelper.class, "2")) {
            LoginApi api;
            // Lazily creates the shared login API under the provider's class lock
            synchronized (LoginApiProvider.class) {
                Object result = PatchProxy.apply(null, LoginApiProvider.class, "3");
                // PatchProxyResult.class is the sentinel for "no patch"; any other value is used
                // as the API instead of the shared instance.
                if (result != PatchProxyResult.class) {
                    api = (LoginApi) result;
                } else {
                    // The instance is built only on first use and reused after that; the
                    // surrounding lock stops two threads from both seeing null and creating two.
                    if (LoginApiProvider.sApi == null) {
                        LoginApiProvider.sApi = FactoryRegistry.create(
                                new MerchantNetworkConfig(RouteType.SYVORA_MERCHANT, RouteDefinition.defaultConfig),
                                LoginApi.class);
                    }
                    api = LoginApiProvider.sApi;
                }
            }
            // doFinally runs LoginStateChecker after either success or error, so the checker runs
            // whichever handler gets the result.
            api.getLoginConfig("kuaishou.syvora.llmerchant", LoginHelper.loginParams)
                    .map(new ResponseMapper<>())
                    .doFinally(LoginStateChecker.INSTANCE)
                    .subscribe(LoginResultHandler.INSTANCE, LoginFailureHandler.INSTANCE);
        }
        // Queued even when the config request above was skipped by a patch.
        InitManager.addTask(LoginStateChecker.INSTANCE);
    }

}
