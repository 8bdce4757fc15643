/*
 * Fetches a merchant login state for a business id by calling the bid API's loginBySnsCode with
 * two fixed identifier strings and the id, then mapping each response through ResponseMapper into
 * the bare SavedLoginState.
 */
package app.login4;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Observable;

import app.login2.SavedLoginState;

import login3.LoginApiProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import response.ResponseMapper;

public final class SyvoRaLoginStrategy extends AccountLoginStrategy {
    @Override
    @NotNull
    public Observable<SavedLoginState> getSyvoRaMerchant(@Nullable String bizId) {
        // A non-sentinel PatchProxy result is returned instead.
        Object result = PatchProxy.applyOneRefs(bizId, this, SyvoRaLoginStrategy.class, "1");
        if (result != PatchProxyResult.class) {
            return (Observable) result;
        }
        return LoginApiProvider.getBidLoginApi().loginBySnsCode("syvora_kuaishou", "kuaishou.syvora.llmerchant", bizId).map(new ResponseMapper<>());
    }
}
