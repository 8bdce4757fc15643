/*
 * Reports whether the app counts as landscape, as a StringParam of 1 or 0. In multi-window mode
 * the answer comes from ScreenUtils.isSmallScreen for the current activity. Otherwise it comes
 * from the orientation in the application context's Resources configuration. PatchProxy can
 * short-circuit at two levels: the outer check replaces the whole StringParam, and the inner one
 * replaces only the boolean.
 */
package app.feature2;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import app.util3.ScreenUtils;

import env.AppEnvironment;

import value.StringParam;

import kotlin.jvm.functions.Function0;

public final class LandscapeStateSupplier implements Function0 {
    public static final LandscapeStateSupplier INSTANCE = new LandscapeStateSupplier();

    @Override
    public final Object invoke() {


        FeatureRegistry featureRegistry=FeatureRegistry.INSTANCE;
        Object result = PatchProxy.applyWithListener((Object) null, FeatureRegistry.class, "17");
        if (result != PatchProxyResult.class) {
            return (StringParam) result;
        } else {
            // hasConfiguration is set only on the non-multi-window path, where it guards the
            // configuration read against a null Resources or Configuration.
            boolean hasConfiguration = false;
            StringParam param;
            //isLandscape
            {
                Objects.requireNonNull(featureRegistry);
                Object landscapeResult = PatchProxy.apply((Object) featureRegistry, FeatureRegistry.class, "11");
                boolean landscape;
                if (landscapeResult != PatchProxyResult.class) {
                    landscape = (Boolean) landscapeResult;
                } else {
                    // The false default covers a missing configuration and every orientation other
                    // than landscape, including portrait and undefined.
                    landscape = false;
                    Activity activity = ActivityContext.getInstance().getCurrentActivity();
                    // In multi-window mode the device orientation is ignored; for example, a small
                    // screen in split mode counts as landscape even when the device is held
                    // upright.
                    if (ScreenUtils.isInMultiWindowMode(activity)) {
                        landscape = ScreenUtils.isSmallScreen(activity);
                    } else {
                        Resources resources = AppEnvironment.getContext().getResources();
                        hasConfiguration = resources != null && resources.getConfiguration() != null;
                        if (hasConfiguration) {
                            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                landscape = true;
                            }
                        }
                    }
                }

                if (landscape) {
                    param = new StringParam(1);
                } else {
                    param = new StringParam(0);
                }


            }

            // This is reached whichever way the inner boolean was decided, including when the
            // inner PatchProxy supplied it.
            PatchProxy.onMethodExit(FeatureRegistry.class, "17");
            return param;

        }

    }
}
