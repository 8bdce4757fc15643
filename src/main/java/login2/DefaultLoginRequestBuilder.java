/*
 * Fills in the shared request parameters for a login request and returns the builder itself so
 * calls can be chained. When PatchProxy returns something other than the PatchProxyResult.class
 * sentinel, configure returns that object instead. Otherwise it calls prepare(), writes the
 * context into params and clears the extras.
 */
package login2;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import loginmodel.LoginPageInfo;

import callback.ActivityResultListener;
import request.RequestParams;

import requestbuilder.BaseRequestBuilder;

public class DefaultLoginRequestBuilder extends BaseRequestBuilder<LoginRequestBuilder> implements LoginRequestBuilder {
    @Override
    public final LoginRequestBuilder configure(Context context, LoginPageInfo loginPageInfo, ActivityResultListener activityResultListener) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(context, loginPageInfo, activityResultListener, this, DefaultLoginRequestBuilder.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (LoginRequestBuilder) applyThreeRefs;
        }
        prepare();
        RequestParams requestParams = params;
        requestParams.context = context;
        requestParams.extras = null;
        return this;
    }
}
