/*
 * Function0 that turns QCurrentUser.ME.isLogined() into a StringParam, 1 when logged in and 0
 * otherwise, evaluated again on each invoke. PatchProxy.applyWithListener can return a replacement
 * StringParam instead.
 */
package app.feature2;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import value.StringParam;

import kotlin.jvm.functions.Function0;

  public final class LoginStateSupplier implements Function0 {
    public static final LoginStateSupplier INSTANCE = new LoginStateSupplier();

    @Override
    public final Object invoke() {

        FeatureRegistry featureRegistry=FeatureRegistry.INSTANCE;
        Object result = PatchProxy.applyWithListener((Object) null, FeatureRegistry.class, "19");
        if (result != PatchProxyResult.class) {
            return (StringParam) result;
        } else {
            StringParam stringParam=QCurrentUser.ME.isLogined() ? new StringParam(1) : new StringParam(0);
            // onMethodExit is paired with applyWithListener under the same key, but only on the
            // default path.
            PatchProxy.onMethodExit(FeatureRegistry.class, "19");
            return stringParam;
        }
    }
}
