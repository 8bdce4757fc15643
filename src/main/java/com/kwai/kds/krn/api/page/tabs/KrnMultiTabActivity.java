/*
 * Hosts a tabbed RN page built from a LaunchModel carried in the intent. onCreate reads the model
 * and prepares the swipe layout and system-bar style through initBeforeCreate, all before the base
 * class's onCreate. createFragment later turns the same model into a KrnMultiTabFragment. The
 * themeStyle field set during that setup also drives isCustomImmersiveMode, and a config flag can
 * stop state saving. Immersive changes are posted to the main thread as TabImmersiveTask objects.
 */
package com.kwai.kds.krn.api.page.tabs;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import darkmode.DarkModeUtil;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.SwipeLayout;

import androidx.annotation.NonNull;

import app.rn.bridge.Constants;
import app.runtime.KrnPageHost;

import app.util3.NavigationBarUtil;
import app.util3.SwipeLayoutFactory;

import krn.container.KrnBottomSheetConfig;

import host.LogHolder;

import tabpage.TabPageCallbacks;

import base.BaseFragmentActivity;

import display.WindowStyleUtils;

import util.IntentUtils;
import util.FeatureUtil;
import utils.PermissionUtil;
import util.StringUtils;

public class KrnMultiTabActivity extends BaseFragmentActivity implements KrnPageHost, TabPageCallbacks {
    public LaunchModel launchModel;
    public SwipeLayout swipeLayout;

    /**
     * Starts as "1" and stays so when there is no launch model; createThemeStyle may replace it
     * from the launch options.
     */
    public String themeStyle;

    public KrnMultiTabActivity() {
        if (PatchProxy.applyVoid(this, KrnMultiTabActivity.class, "1")) {
            return;
        }
        themeStyle = "1";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, KrnMultiTabActivity.class, "2")) {
            return;
        }

        // Read before initBeforeCreate because createThemeStyle depends on it; a missing extra
        // leaves it null.
        launchModel = (LaunchModel) IntentUtils.getSerializable(this.getIntent(), "rn_launch_model");
        initBeforeCreate();
        super.onCreate(savedInstanceState);
    }

    /**
     * Overridable setup hook that runs before the base class's onCreate: swipe layout first, then
     * window styling, then swipe-back disabled.
     */
    protected void initBeforeCreate() {
        if (PatchProxy.applyVoid(this, KrnMultiTabActivity.class, "3")) {
            return;
        }

        createSwipeLayout();
        createThemeStyle();
        setSwipeBackEnabled(false);
    }

    protected void createSwipeLayout() {
        if (PatchProxy.applyVoid(this, KrnMultiTabActivity.class, "4")) {
            return;
        }

        swipeLayout = SwipeLayoutFactory.create(this);
        // This call dispatches to a subclass override when there is one.
        this.setImmersiveMode(false);
    }

    /**
     * Style "1" makes the page immersive behind a transparent status bar. Style "2" turns off the
     * light status bar and makes the navigation bar transparent. Style "3" does the same and also
     * clears the status bar color. Any other value, or a null window for "2" and "3", leaves the
     * window unchanged.
     */
    protected void createThemeStyle() {
        if (PatchProxy.applyVoid(this, KrnMultiTabActivity.class, "5")) {
            return;
        }

        if (launchModel != null) {
            themeStyle = launchModel.getLaunchOptions().getString("themeStyle", "1");
        }
        if (StringUtils.isEqual(themeStyle, "1")) {  //状态栏沉浸到页面的MultiTab
            PermissionUtil.setImmersive(this, Color.TRANSPARENT, DarkModeUtil.isDarkMode(), true);
        } else if (StringUtils.isEqual(themeStyle, "2") && getWindow() != null) {
            WindowStyleUtils.setLightStatusBar(getWindow(), false);
            NavigationBarUtil.setNavigationBarColor(getWindow(), Color.TRANSPARENT);
        } else if (StringUtils.isEqual(themeStyle, "3") && getWindow() != null) {
            WindowStyleUtils.setLightStatusBar(getWindow(), false);
            NavigationBarUtil.setNavigationBarColor(getWindow(), Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public Fragment createFragment() {
        Object result = PatchProxy.apply(this, KrnMultiTabActivity.class, "6");
        if (result != PatchProxyResult.class) {
            return (Fragment) result;
        }

        KrnMultiTabFragment fragment = KrnMultiTabFragment.newInstance(launchModel);
        // The fragment's RN view is tied to this activity's window before the fragment is
        // returned.
        fragment.getRnFragment().setAttachedWindow(getWindow());
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (PatchProxy.applyVoidOneRefs(outState, this, KrnMultiTabActivity.class, "7")) {
            return;
        }
        // When the config flag is set, the base class never saves state, so outState stays as
        // passed in.
        if (KrnBottomSheetConfig.isCloseSaveInstanceState()) {
            LogHolder.INSTANCE.info(Constants.TAG, "强制页面不保存任何状态");
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public boolean isCustomImmersiveMode() {
        Object result = PatchProxy.apply(this, KrnMultiTabActivity.class, "8");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }

        // True only for styles "1" and "3", the two that make the status bar transparent.
        return StringUtils.isEqual(themeStyle, "1") || StringUtils.isEqual(themeStyle, "3");
    }

    @Override
    public void superBackPressed() {
        if (PatchProxy.applyVoid(this, KrnMultiTabActivity.class, "9")) {
            return;
        }

        // Goes straight to the base class's back handling, skipping any onBackPressed override in
        // this class or its subclasses.
        super.onBackPressed();
    }

    @Override
    public void setImmersiveMode(boolean isImmersive) {
        if (PatchProxy.applyVoidBoolean(KrnMultiTabActivity.class, "10", this, isImmersive)) {
            return;
        }
        FeatureUtil.runOnMain(new immersive.TabImmersiveTask(this, isImmersive));
    }

    @Override
    public boolean isSwipeEnabled() {
        Object result = PatchProxy.apply(this, KrnMultiTabActivity.class, "11");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }

        // Reports true before swipeLayout exists; afterwards it mirrors the layout's enabled
        // state.
        if (swipeLayout != null) {
            return swipeLayout.isEnabled();
        }
        return true;
    }
}
