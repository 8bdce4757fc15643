/*
 * Decides whether the home page skin applies and serves its config, backed by two memoized switch
 * suppliers created in the constructor. Each method first asks PatchProxy and returns its result
 * whenever that result is not PatchProxyResult.class; only otherwise are the suppliers read. The
 * skin switch is combined with dark mode and visitor mode: the full page skin is off in either
 * mode, while the bottom bar skin ignores dark mode. The sub-config getters return null when no
 * page config was found.
 */
package lantetec;

import bottomactionbar.BottomActionBarSkinConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import darkmode.DarkModeUtil;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import kds.core.VisitorModeManager;

public class HomepageSkinManager implements SkinConfigProvider {
    /**
     * Memoized: the switch is read on the first get and that value is kept for this manager's
     * lifetime.
     */
    public Supplier<Boolean> enabledSupplier;
    public Supplier<HomepageSkinConfig> configSupplier;

    public HomepageSkinManager() {
        // When the patch hook handles construction, the method returns before the supplier fields
        // are assigned.
        if (PatchProxy.applyVoid(this, HomepageSkinManager.class, "1")) {
            return;
        }
        this.enabledSupplier = Suppliers.memoize(HomepageSkinEnabledSupplier.INSTANCE);
        this.configSupplier = Suppliers.memoize(HomepageSkinConfigSupplier.INSTANCE);
    }

    @Override
    public boolean isSkinEnabled() {
        Object apply = PatchProxy.apply(this, HomepageSkinManager.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Evaluation short-circuits: the dark mode and visitor mode checks run only when the
        // switch is on.
        return this.enabledSupplier.get().booleanValue() && !DarkModeUtil.isDarkMode()
                && !VisitorModeManager.isVisitorMode();
    }

    @Override
    public boolean isSkinEnabledForBottomBar() {
        Object apply = PatchProxy.apply(this, HomepageSkinManager.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Dark mode is not checked here, so with the switch on and dark mode active, isSkinEnabled
        // returns false but this method returns true.
        return this.enabledSupplier.get().booleanValue() && !VisitorModeManager.isVisitorMode();
    }

    @Override
    public HomepageSkinConfig getSkinConfig() {
        Object apply = PatchProxy.apply(this, HomepageSkinManager.class, "4");
        // Does not consult the enabled flag and may return null when the switch has no value, so
        // callers check isSkinEnabled separately.
        return apply != PatchProxyResult.class ? (HomepageSkinConfig) apply
                : this.configSupplier.get();
    }

    @Override
    public HomeBottomBarSkinConfig getHomeBottomBarConfig() {
        Object apply = PatchProxy.apply(this, HomepageSkinManager.class, "5");
        if (apply != PatchProxyResult.class) {
            return (HomeBottomBarSkinConfig) apply;
        }
        HomepageSkinConfig homepageSkinConfig = this.configSupplier.get();
        // A missing page config means there is no tab bar config either, so null is returned
        // instead of throwing.
        if (homepageSkinConfig == null) {
            return null;
        }
        return homepageSkinConfig.mHomeBottomBarSkinConfig;
    }

    @Override
    public BottomActionBarSkinConfig getBottomActionBarConfig() {
        Object apply = PatchProxy.apply(this, HomepageSkinManager.class, "6");
        if (apply != PatchProxyResult.class) {
            return (BottomActionBarSkinConfig) apply;
        }
        HomepageSkinConfig homepageSkinConfig = this.configSupplier.get();
        // Same null guard as getHomeBottomBarConfig, applied to the bottom action bar part.
        if (homepageSkinConfig == null) {
            return null;
        }
        return homepageSkinConfig.mBottomActionBarSkinConfig;
    }
}
