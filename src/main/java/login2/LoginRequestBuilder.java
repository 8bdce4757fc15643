/*
 * Login request builder whose configure step takes a context, page info and result listener and
 * returns a builder for chaining.
 */
package login2;

import android.content.Context;

import loginmodel.LoginPageInfo;

import callback.ActivityResultListener;
import request.RequestBuilder;

public interface LoginRequestBuilder extends RequestBuilder<LoginRequestBuilder> {
    LoginRequestBuilder configure(Context context, LoginPageInfo loginPageInfo, ActivityResultListener activityResultListener);
}
