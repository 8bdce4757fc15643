/*
 * Hooks KRN fragment launches: when a LaunchModel's extras carry a non-blank autoKrnJumpUrl, it
 * routes to that URL through RouterDispatcher alongside the page launch, then returns the launch
 * model unchanged. Page-level models are handed to ModelResolver instead.
 */
package krn.router.degrade;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.krn.ui.LaunchModelHooks;
import app.krn.ui.ModelResolver;
import app.router.RouterDispatcher;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnContainerView;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import routerequest.RubasPageRequest;

public final class KrnLaunchInterceptor implements LaunchModelHooks.LaunchModelProcessor {

    public static final class Holder {
        @NotNull
        public static final Holder INSTANCE = new Holder();
    }

    @Override
    public LaunchModel processPageModel(KwaiRnContainerView page, LaunchModel launchModel) {
        // Delegates entirely to ModelResolver, passing this processor along with the page and
        // model.
        return ModelResolver.resolveLaunchModel(this, page, launchModel);
    }

    @Nullable
    @Override
    public LaunchModel processFragmentModel(@Nullable KwaiRnFragment kwaiRnFragment, @Nullable LaunchModel launchModel) {
        Object apply = PatchProxy.applyTwoRefs(kwaiRnFragment, launchModel, this, KrnLaunchInterceptor.class, "1");
        // Any value other than PatchProxyResult.class from the patch hook becomes the result, and
        // the jump logic is skipped.
        if (apply != PatchProxyResult.class) {
            return (LaunchModel) apply;
        }
        RubasPageRequest request = null;
        String jumpUrl;
        if (launchModel != null) {
            Object applyUrl = PatchProxy.apply(launchModel, LaunchModel.class, "10");
            if (applyUrl != PatchProxyResult.class) {
                jumpUrl = (String) applyUrl;
            } else {
                // Reads the auto jump url from the launch model's extras
                Bundle extras = launchModel.getBundle();
                // A missing bundle or an empty extra leaves jumpUrl as the empty string, which the
                // blank check below treats the same as null.
                jumpUrl = "";
                if (extras != null) {
                    String string = extras.getString("autoKrnJumpUrl", "");
                    if (!TextUtils.isEmpty(string)) {
                        jumpUrl = string;
                    }
                }
            }
        } else {
            jumpUrl = null;
        }
        boolean isBlank = jumpUrl == null || StringsKt.isBlank(jumpUrl);
        // Dispatch needs a non-blank URL, no patch hook claiming the call, and a fragment attached
        // to a context; if any of these is missing, nothing is routed.
        if (!isBlank && !PatchProxy.applyVoidTwoRefs(kwaiRnFragment, jumpUrl, this, KrnLaunchInterceptor.class, "2")) {
            if (kwaiRnFragment != null) {
                Context context = kwaiRnFragment.getContext();
                if (context != null) {
                    request = RubasPageRequest.create(context, jumpUrl);
                }
            }
            if (request != null) {
                // The request is flagged to allow third-party apps, and OpenUriCallback logs a
                // warning if the router reports a failure.
                request.putExtra("com.kwai.platform.krouter.3party_app_allowed", Boolean.TRUE);
                RouterDispatcher.startRequest(request, new OpenUriCallback(jumpUrl));
            }
        }
        return launchModel;
    }
}
