package app.share.action;

import com.kwai.feature.api.social.kwaitoken.model.TokenModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import token.TokenResult;

public class ShareMapperProvider {
    /**
     * Returns the patched mapper when PatchProxy supplies one, otherwise the shared
     * TokenModelMapper singleton.
     */
    public static in3.o_2<? super TokenModel, TokenResult> getTokenModelMapper() {
        Object patched = PatchProxy.apply((Object) null, ShareMapperProvider.class, "1");
        if (patched != PatchProxyResult.class) {
            return (in3.o_2) patched;
        }
        return TokenModelMapper.INSTANCE;
    }

}
