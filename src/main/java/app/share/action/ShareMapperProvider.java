/*
 * Supplies the Function that maps a TokenModel to a TokenResult: PatchProxy's result if a patch
 * gives one, otherwise the shared TokenModelMapper.INSTANCE.
 */
package app.share.action;

import com.kwai.feature.api.social.kwaitoken.model.TokenModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import token.TokenResult;

public class ShareMapperProvider {
    public static io.reactivex.functions.Function<? super TokenModel, TokenResult> getTokenModelMapper() {
        Object patched = PatchProxy.apply((Object) null, ShareMapperProvider.class, "1");
        if (patched != PatchProxyResult.class) {
            return (io.reactivex.functions.Function) patched;
        }
        return TokenModelMapper.INSTANCE;
    }

}
