/*
 * Declares seven calls that each return a non-null io.reactivex Observable. Three yield a wildcard
 * ApiResponse of some LoginResult, two an ApiResponse of SavedLoginState, one a bare
 * SavedLoginState, and requestLogin an ApiResponse of ApiResult.
 */
package app.net.api;

import response.ApiResponse;

import io.reactivex.Observable;

import app.login2.ApiResult;
import app.login2.LoginResult;
import app.login2.SavedLoginState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiService {
    /**
     * The wildcards let a caller read the payload only as some LoginResult subtype; pageId is the
     * one argument that must be non-null.
     */
    @NotNull Observable<? extends ApiResponse<? extends LoginResult>> loginByPassword(
            @NotNull String pageId,
            @Nullable String pageTab,
            @Nullable String source,
            @Nullable String extra1,
            @Nullable String extra2,
            @Nullable String extra3
    );

    /**
     * Only keyword is required.
     */
    @NotNull Observable<? extends ApiResponse<? extends LoginResult>> sendSmsCode(
            @NotNull String keyword,
            @Nullable String lang,
            @Nullable String region,
            @Nullable String extra1,
            @Nullable String extra2,
            @Nullable String extra3
    );

    /**
     * Takes seven Strings, one more than loginByPassword and sendSmsCode, and only category is
     * required.
     */
    @NotNull Observable<? extends ApiResponse<? extends LoginResult>> loginBySid(
            @NotNull String category,
            @Nullable String filter,
            @Nullable String sort,
            @Nullable String page,
            @Nullable String extra1,
            @Nullable String extra2,
            @Nullable String extra3
    );

    /**
     * Both arguments of loginByAuth and refreshToken may be null.
     */
    @NotNull Observable<ApiResponse<SavedLoginState>> loginByAuth(
            @Nullable String itemId,
            @Nullable String variant
    );

    @NotNull Observable<ApiResponse<SavedLoginState>> refreshToken(
            @Nullable String locale,
            @Nullable String version
    );

    /**
     * Unlike the other calls, getSyvoRaMerchant yields SavedLoginState directly, not wrapped in
     * ApiResponse.
     */
    @NotNull Observable<SavedLoginState> getSyvoRaMerchant(@Nullable String type);

    /**
     * Only userId is required; filter and ts may be null.
     */
    @NotNull Observable<ApiResponse<ApiResult>> requestLogin(
            @NotNull String userId,
            @Nullable String filter,
            @Nullable String ts
    );
}
