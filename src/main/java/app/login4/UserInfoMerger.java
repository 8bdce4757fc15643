/*
 * Merges a refreshed login state into the first login response when used as a map step after a
 * token exchange. It mutates the data object held by the stored response and returns that same
 * response, so the caller sees the original result with any newer tokens and ids written over it.
 */
package app.login4;

import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import response.ApiResponse;

import io.reactivex.functions.Function;

import app.login2.SavedLoginState;
import app.login2.SimpleLoginResult;

/**
 * Copies the non-empty tokens and user ids of a refreshed login state into the original login response.
 */
public final class UserInfoMerger<T, R> implements Function<ApiResponse<SavedLoginState>, ApiResponse<SimpleLoginResult>> {
    public final ApiResponse<SimpleLoginResult> originalResponse;

    public UserInfoMerger(ApiResponse<SimpleLoginResult> apiResponse) {
        this.originalResponse = apiResponse;
    }

    @Override
    public final ApiResponse<SimpleLoginResult> apply(ApiResponse<SavedLoginState> apiResponse) {
        Object result = PatchProxy.applyOneRefs(apiResponse, this, UserInfoMerger.class, "1");
        if (result != PatchProxyResult.class) {
            return (ApiResponse) result;
        }
        // With no data in the original response nothing is copied and it is returned as received.
        SimpleLoginResult data = this.originalResponse.getData();
        if (data != null) {
            String bUserId = null;
            // Each field is copied only when the new value is non-empty, so for example an
            // original mUserId of "42" survives a refreshed mUserId of "" while a refreshed "43"
            // replaces it.
            if (!TextUtils.isEmpty(apiResponse.getData() != null ? apiResponse.getData().mApiServiceToken : null)) {
                data.mApiServiceToken = apiResponse.getData().mApiServiceToken;
            }
            if (!TextUtils.isEmpty(apiResponse.getData() != null ? apiResponse.getData().mUserId : null)) {
                data.mUserId = apiResponse.getData().mUserId;
            }
            if (!TextUtils.isEmpty(apiResponse.getData() != null ? apiResponse.getData().mPassToken : null)) {
                data.mPassToken = apiResponse.getData().mPassToken;
            }
            if (!TextUtils.isEmpty(apiResponse.getData() != null ? apiResponse.getData().mBUserId : null)) {
                SavedLoginState loginState = apiResponse.getData();
                if (loginState != null) {
                    bUserId = loginState.mBUserId;
                }
                data.mBUserId = bUserId;
            }
        }
        return this.originalResponse;
    }
}
