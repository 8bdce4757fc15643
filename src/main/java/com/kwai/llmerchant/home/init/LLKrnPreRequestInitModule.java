/*
 * Startup task in launch phase 20 that warms up the home page bundle through KrnPreRequestManager.
 * It acts only when the user is logged in and the "enableOptTTI" switch is on. The switch value is
 * cached in the static ttiEnabled and read back through TtiState, so it is fetched at most once
 * per process unless PatchProxy supplies the answer.
 */
package com.kwai.llmerchant.home.init;

import android.net.Uri;

import com.kwai.framework.imagebase.ImageManagerInitModule;
import com.kwai.framework.init.BaseInitModule;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.switchs.SwitchConfigInitModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.List;

import krnprefetch.KrnPreRequestManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.kwai.framework.init.InitTask;

public final class LLKrnPreRequestInitModule extends BaseInitModule {
    /**
     * Holds no data of its own: its getter reads the static ttiEnabled.
     */
    public static final TtiState state = new TtiState(null);
    @Nullable
    public static Boolean ttiEnabled;

    @Override
    public int getLaunchPhase() {
        return 20;
    }

    @Override
    @NotNull
    public List<Class<? extends InitTask>> getDependencies() {
        Object apply = PatchProxy.apply(this, LLKrnPreRequestInitModule.class, "2");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        // Listing SwitchConfigInitModule makes execute's switch lookup run after that module.
        return kotlin.collections.CollectionsKt.mutableListOf(new Class[]{SwitchConfigInitModule.class, ImageManagerInitModule.class});
    }

    @Override
    public int priority() {
        return 100;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void execute() {
        Boolean valueOf;

        if (PatchProxy.applyVoid(this, LLKrnPreRequestInitModule.class, "1")) {
            return;
        }
        TtiState state = LLKrnPreRequestInitModule.state;
        boolean enabled;
        // PatchProxy may supply the flag directly, which skips both the login check and the cache.
        Object result = PatchProxy.apply(state, TtiState.class, "1");
        if (result != PatchProxyResult.class) {
            enabled = (Boolean) result;
        } else if (QCurrentUser.ME.isLogined()) {
            // Only the first logged-in run queries SwitchConfigManager, and later runs reuse the
            // cached value.
            if (state.getTtiEnabled() == null) {
                ttiEnabled = SwitchConfigManager.getInstance().getBooleanValue("enableOptTTI", false);
            }
            valueOf = state.getTtiEnabled();
            if (valueOf != null) {
                enabled = valueOf;
            } else {
                enabled = false;
            }

        } else {
            // A logged-out user gets no pre-request, and the cache stays untouched.
            enabled = false;
        }

        if (enabled) {
            KrnPreRequestManager manager = KrnPreRequestManager.INSTANCE;
            // Same bundle as the side menu, but the Home component with TTI reporting on and no
            // back button.
            Uri parse = Uri.parse("llmerchant://krn?bundleId=SyvoRaMerchantHome&componentName=Home&themeStyle=1&isReportTTI=1&hasBack=0");

            manager.preRequest(parse);
        }
    }

    public static final class TtiState {
        public TtiState() {
        }

        @Nullable
        public final Boolean getTtiEnabled() {
            return ttiEnabled;
        }

        /**
         * Delegates to the no-arg constructor and ignores the marker.
         */
        public TtiState(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
