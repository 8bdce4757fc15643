/*
 * Runs once a key pair is generated after the user has authorized with a third-party platform. It
 * turns the authorized Account into thirdPlatformLogin parameters, writes a masked copy to the
 * account log and sends the request. Successful replies go through ResponseMapper to
 * PresenterLoginSuccessHandler, and failures go to LoginRetryHandler. The fields hold arguments
 * captured by ThirdPartyLoginHandler.loginWithPlatform; the key pair itself is never read.
 */
package login.flow;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.login5.LoginApi;
import loginmodel.LoginPageInfo;
import logging.AccountLogWriter;
import logging.LoginLogger;
import java.util.HashMap;
import java.util.Map;
import service.ServiceLocator;
import loader.LoginRetryHandler;
import account.Account;
import response.ResponseMapper;
import util.StringUtils;
import logincallback.LoginCallback;

public final class ThirdPartyBindRequest implements io.reactivex.functions.Function {
    public final ThirdPartyLoginHandler handler;
    public final LoginCallback callback;
    public final Account account;
    /**
     * Receives the platform number passed by loginWithPlatform and is forwarded to
     * PresenterLoginSuccessHandler.
     */
    public final int loginType;
    public final GifshowActivity activity;
    public final LoginPageInfo loginParams;
    public final String bindSource;

    public ThirdPartyBindRequest(ThirdPartyLoginHandler thirdPartyLoginHandler, LoginCallback loginCallback, Account account, int loginType, GifshowActivity gifshowActivity, LoginPageInfo loginPageInfo, String bindSource) {
        this.handler = thirdPartyLoginHandler;
        this.callback = loginCallback;
        this.account = account;
        this.loginType = loginType;
        this.activity = gifshowActivity;
        this.loginParams = loginPageInfo;
        this.bindSource = bindSource;
    }

    @Override
    public final Object apply(Object object) {
        ThirdPartyLoginHandler handler = this.handler;
        LoginCallback callback = this.callback;
        Account account = this.account;
        int loginType = this.loginType;
        GifshowActivity activity = this.activity;
        LoginPageInfo loginParams = this.loginParams;
        String bindSource = this.bindSource;
        // Called before any parameter is built, so the callback learns a request began even if
        // building later throws.
        callback.onRequestStart();
        // A PatchProxy result here supplies the whole parameter map, which skips fillCommonParams
        // and the account log.
        Object patchResult = PatchProxy.applyOneRefs(account, handler, ThirdPartyLoginHandler.class, "11");
        Map requestParams;
        if (patchResult != PatchProxyResult.class) {
            requestParams = (Map) patchResult;
        } else {
            HashMap params = new HashMap<>();
            requestParams = params;
            params.put("platform", account.getName());
            // All four token and id keys are put on every build, whatever the account getters
            // return.
            params.put("access_token", StringUtils.emptyIfNull(account.getToken()));
            params.put("refresh_token", StringUtils.emptyIfNull(account.getRefreshToken()));
            params.put("access_token_secret", StringUtils.emptyIfNull(account.getTokenSecret()));
            params.put("open_id", StringUtils.emptyIfNull(account.getOpenId()));
            // Common parameters are added before the log copy is made, so the log shows them too.
            handler.recorder.fillCommonParams(requestParams);
            String displayName = account.getDisplayName();
            if (!PatchProxy.applyVoidTwoRefs(requestParams, displayName, null, LoginLogger.class, "16")) {
                // Tokens are masked before the request parameters go to the account log
                Map<String, Object> loggedParams = new HashMap<>(params);
                for (String secretKey : new String[]{"access_token", "refresh_token", "access_token_secret"}) {
                    loggedParams.put(secretKey, "***");
                }
                AccountLogWriter.writeParams(displayName + "\u4e09\u65b9\u8bf7\u6c42\u53c2\u6570", loggedParams, "\u5e10\u53f7\u65e5\u5fd7");
            }
        }
        // retryWhen resubscribes only to the chain above it, so a retry reuses requestParams and
        // runs neither onRequestStart nor the map building again.
        return ((LoginApi) ServiceLocator.get(1559932927)).thirdPlatformLogin(requestParams).map(new ResponseMapper<>()).doOnNext(new PresenterLoginSuccessHandler(handler, loginType))
                .retryWhen(new LoginRetryHandler(activity, account, loginParams, bindSource));
    }
}
