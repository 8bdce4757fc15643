/*
 * Function0 whose invoke turns CalveLioManager.isCalveLio() into a StringParam flag of 1 or 0. The
 * flag is keyed on FeatureRegistry for PatchProxy, which can return a replacement StringParam
 * instead.
 */
package app.feature2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.calvelio.CalveLioManager;

import value.StringParam;

import kotlin.jvm.functions.Function0;

    public final class CalveLioStateSupplier implements Function0 {
    public static final CalveLioStateSupplier INSTANCE = new CalveLioStateSupplier();

    @Override
    public final Object invoke() {

        FeatureRegistry featureRegistry=FeatureRegistry.INSTANCE;
        // Any value other than the PatchProxyResult.class sentinel is cast to StringParam, so a
        // value of another type would throw ClassCastException here.
        Object result = PatchProxy.applyWithListener((Object) null, FeatureRegistry.class, "21");
        if (result != PatchProxyResult.class) {
            return (StringParam) result;
        } else {
            // StringParam 1 while CalveLioManager reports free traffic, otherwise 0; checked on
            // each invoke, and a PatchProxy override skips onMethodExit.
            StringParam stringParam= CalveLioManager.getInstance().isCalveLio() ? new StringParam(1) : new StringParam(0);
            PatchProxy.onMethodExit(FeatureRegistry.class, "21");
            return stringParam;
        }
    }
}
