/*
 * Singleton RxJava Function that converts a TokenModel into a new TokenResult by copying four
 * fields: result, key, share message and download message.
 */
package app.share.action;

import com.kwai.feature.api.social.kwaitoken.model.TokenModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import token.TokenResult;

public final class TokenModelMapper implements io.reactivex.functions.Function {
    public static final TokenModelMapper INSTANCE;

    @Override
    public final Object apply(Object o) {
        TokenModel it = (TokenModel) o;
        // The patch id belongs to ShareMapperProvider, so a patch there can return its own
        // TokenResult and skip the copy; PatchProxyResult.class signals that no patch answered.
        Object patched = PatchProxy.applyOneRefs(it, (Object) null, ShareMapperProvider.class, "2");
        TokenResult result;
        if (patched != PatchProxyResult.class) {
            result = (TokenResult) patched;
        } else {
            result = new TokenResult();
            result.mResult = it.mResult;
            result.mKey = it.mKey;
            result.mShareMessage = it.mShareMessage;
            result.mDownloadMessage = it.mDownloadMessage;
        }
        return result;
    }

    static {
        TokenModelMapper mapper = new TokenModelMapper();
        INSTANCE = mapper;
    }

}
