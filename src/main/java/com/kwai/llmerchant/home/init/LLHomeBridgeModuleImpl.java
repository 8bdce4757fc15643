/*
 * Takes home bridge calls from the front end and forwards each one to a platform service. These
 * include activity preload and location through ActivityService from FactoryHolder, Wifi scans,
 * the drawer MenuStore, the panel menu, tab and red dot updates posted through FeatureUtil, and
 * storage permission checks. Almost every method first lets PatchProxy take the call. The only
 * state is menuInitialized, which showHomeMenu sets. requestPermission hands its work to
 * PermissionCheckTask, which calls back into finishWithNull.
 */
package com.kwai.llmerchant.home.init;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import home.LLTabviewRunnable;

import com.kwai.llmerchant.home.LLHomeActivity;
import com.kwai.llmerchant.tabview.Tabview;
import com.kwai.llmerchant.tabview.Tabview.RedDotUpdater;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.PermissionHelper;

import menu.MenuStore;

import env.AppEnvironment;

import homebridge.LLHomeBridgeModule;
import homebridge.LLHomeBridgeModuleDefaults;

import java.util.ArrayList;
import java.util.List;

import bridge.BridgeCallback;

import tabmodel.RedDotModel;
import tabmodel.TabBarModel;

import panel.PanelParams;

import panelhelper.PanelHelper;

import panelplugin.PanelPlugin;

import app.factory.FactoryHolder;

import logging.AccountLogger;

import app.feature.config.FeatureRegistry;

import app.lbs.ActivityService;

import util.FeatureUtil;
import util.StringUtils;
import util.WifiUtils;

import wifi.WifiInfoModel;
import wifi.WifiListResult;

public class LLHomeBridgeModuleImpl implements LLHomeBridgeModule {
    /**
     * Used as the prefix of the exception tag logged by getWifiListInfo.
     */
    public static String TAG = "LLHomeBridgeModuleImpl";
    /**
     * Once true it stays true for this instance, so the panel plugin is initialized at most once
     * per instance.
     */
    public boolean menuInitialized;

    public LLHomeBridgeModuleImpl() {
        if (PatchProxy.applyVoid(this, LLHomeBridgeModuleImpl.class, "1")) {
            return;
        }
        this.menuInitialized = false;
    }

    @Override
    public String getName() {
        return LLHomeBridgeModuleDefaults.getName(this);
    }

    @Override
    public void handleAction(Activity activity, ActionParams actionParams, BridgeCallback<Object> bridgeCallback) {
    }

    /**
     * Answers with code 0 and null message and data. checkPermission, requestPermission and
     * PermissionCheckTask use it for every case other than a granted album permission, so the
     * caller still gets an answer.
     */
    public final void finishWithNull(@androidx.annotation.NonNull BridgeCallback<Object> bridgeCallback) {
        if (PatchProxy.applyVoidOneRefs(bridgeCallback, this, LLHomeBridgeModuleImpl.class, "10")) {
            return;
        }
        bridgeCallback.onResult(0, null, null);
    }

    @Override
    public void preloadPage(Activity activity) {
        if (PatchProxy.applyVoidOneRefs(activity, this, LLHomeBridgeModuleImpl.class, "4")) {
            return;
        }
        // A restricted environment skips preloading entirely.
        if (AppEnvironment.isRestricted()) {
            return;
        }
        if (!(activity instanceof GifshowActivity)) {
            return;
        }
        GifshowActivity gifshowActivity = (GifshowActivity) activity;
        ((ActivityService) FactoryHolder.get(-616205233)).preloadActivity(gifshowActivity);
    }

    @Override
    public void updateTab(Activity activity, TabBarModel tabParams) {
        if (PatchProxy.applyVoidTwoRefs(activity, tabParams, this, LLHomeBridgeModuleImpl.class, "11")) {
            return;
        }
        LLTabviewRunnable runnable = new LLTabviewRunnable(activity, tabParams);
        // A zero delay still defers the tab update until after this call returns.
        FeatureUtil.postDelayed(runnable, 0L);
    }

    @Override
    public void requestLocationInfo(Activity activity, BridgeCallback<Object> bridgeCallback) {
        if (PatchProxy.applyVoidTwoRefs(activity, bridgeCallback, this, LLHomeBridgeModuleImpl.class, "5")) {
            return;
        }
        // Other activity types return without touching the callback.
        if (!(activity instanceof GifshowActivity)) {
            return;
        }
        GifshowActivity gifshowActivity = (GifshowActivity) activity;
        ((ActivityService) FactoryHolder.get(-616205233)).requestLocation(gifshowActivity, bridgeCallback);
    }

    @Override
    public void getWifiListInfo(Activity activity, BridgeCallback<Object> bridgeCallback) {
        if (PatchProxy.applyVoidTwoRefs(activity, bridgeCallback, this, LLHomeBridgeModuleImpl.class, "2")) {
            return;
        }
        try {
            // The flag is true only around the two Wifi reads. The catch also resets it, so an
            // exception in the reads does not leave it set.
            FeatureRegistry.sInTrustedScope.set(Boolean.TRUE);
            List<WifiUtils.WifiEntry> scanResults = WifiUtils.getScanResults(AppEnvironment.getAppContext());
            WifiUtils.WifiEntry currentWifi = WifiUtils.getCurrentWifi(AppEnvironment.sContext);
            FeatureRegistry.sInTrustedScope.set(Boolean.FALSE);
            WifiListResult result = new WifiListResult();
            // The current network is always flagged as connected. If getCurrentWifi returns null,
            // this dereference throws and the catch reports -1.
            result.curWifi = WifiInfoModel.generateWifiInfo(currentWifi.mSsid, currentWifi.mBssid, currentWifi.mLevel, true);
            // With no scan results, wifiList is never assigned and keeps whatever WifiListResult
            // starts with.
            if (!scanResults.isEmpty()) {
                ArrayList<WifiInfoModel> arrayList = new ArrayList<>();
                for (int i = 0; i < scanResults.size(); i++) {
                    WifiUtils.WifiEntry entry = scanResults.get(i);
                    if (entry != null) {
                        String ssid = entry.mSsid;
                        String bssid = entry.mBssid;
                        // Null entries are skipped. An entry is flagged as connected when its
                        // BSSID equals the current one, e.g. two entries with the current BSSID
                        // are both flagged.
                        arrayList.add(WifiInfoModel.generateWifiInfo(ssid, bssid, entry.mLevel, currentWifi.mBssid.equals(bssid)));
                    }
                }
                result.wifiList = arrayList;
            }
            bridgeCallback.onSuccess(result);
        } catch (Exception e) {
            FeatureRegistry.sInTrustedScope.set(Boolean.FALSE);
            AccountLogger.logExceptionWithTag(e, TAG + "_getWifiListInfo");
            // Failures report -1 with the exception text as the message.
            bridgeCallback.onResult(-1, e.toString(), null);
        }
    }

    @Override
    public void operateDrawer(Activity activity, DrawerParams drawerParams) {
        if (PatchProxy.applyVoidTwoRefs(activity, drawerParams, this, LLHomeBridgeModuleImpl.class, "3")) {
            return;
        }
        if (!(activity instanceof GifshowActivity)) {
            return;
        }
        GifshowActivity gifshowActivity = (GifshowActivity) activity;
        // "open" with the menu closed pushes TRUE to showEvents, and "close" with it open calls
        // close(false). Any other operation, or a menu already in the asked state, does nothing.
        if ("open".equals(drawerParams.mOperate) && !MenuStore.get(gifshowActivity).isOpened()) {
            MenuStore controller = MenuStore.get(gifshowActivity);
            // The open goes through showEvents unless PatchProxy takes the call.
            if (!PatchProxy.applyVoid(controller, MenuStore.class, "7")) {
                controller.showEvents.onNext(Boolean.TRUE);
            }
        } else if ("close".equals(drawerParams.mOperate) && MenuStore.get(gifshowActivity).isOpened()) {
            MenuStore.get(gifshowActivity).close(false);
        }
    }

    @Override
    public void showHomeMenu(Activity activity, Object obj, BridgeCallback<Object> bridgeCallback) {
        if (PatchProxy.applyVoidThreeRefs(activity, obj, bridgeCallback, this, LLHomeBridgeModuleImpl.class, "6")) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            // Initialization is lazy. If PanelHelper is disabled, nothing is shown and later calls
            // try again. The callback is not used here.
            if (!this.menuInitialized && PanelHelper.isEnabled()) {
                ((PanelPlugin) FactoryHolder.get(1044377333)).initialize();
                this.menuInitialized = true;
            }
            if (this.menuInitialized) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                PanelParams.Builder builder = new PanelParams.Builder();
                // The tag marks the panel as opened from the home menu.
                builder.setTag("TAG_FROM_HOME_MENU");
                PanelHelper.show(fragmentActivity, builder, null);
            }
        }
    }

    @Override
    public void setTabRedDot(Activity activity, RedDotModel krnHub, BridgeCallback<Object> bridgeCallback) {
        if (PatchProxy.applyVoidThreeRefs(activity, krnHub, bridgeCallback, this, LLHomeBridgeModuleImpl.class, "7")) {
            return;
        }
        if (activity instanceof LLHomeActivity) {
            LLHomeActivity homeActivity = (LLHomeActivity) activity;

            // Two PatchProxy hooks can take the update, one on the activity and one on the
            // Tabview. A RedDotUpdater is posted only when neither does and the static tabview
            // exists.
            if (!PatchProxy.applyVoidOneRefs(krnHub, homeActivity, LLHomeActivity.class, "12")) {
                // 更新 Tabview 红点
                Tabview tabview = LLHomeActivity.tabview;
                if (tabview != null && !PatchProxy.applyVoidOneRefs(krnHub, tabview, Tabview.class, "6")) {
                    FeatureUtil.post(new RedDotUpdater(tabview, krnHub));
                }
            }
        }
    }

    @Override
    public void checkPermission(Activity activity, PermissionParams params, @androidx.annotation.NonNull BridgeCallback<Object> bridgeCallback) {
        if (PatchProxy.applyVoidThreeRefs(activity, params, bridgeCallback, this, LLHomeBridgeModuleImpl.class, "8")) {
            return;
        }
        // Only the "album" type is checked, against WRITE_EXTERNAL_STORAGE. For example, "album"
        // with that permission gives onSuccess(null), while "camera" or null params give
        // finishWithNull.
        if (params != null && !StringUtils.isEmpty(params.mType)) {
            boolean granted;
            if ("album".equals(params.mType)) {
                granted = PermissionHelper.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            } else {
                granted = false;
            }
            if (granted) {
                bridgeCallback.onSuccess(null);

            } else {
                finishWithNull(bridgeCallback);
            }
        } else {
            finishWithNull(bridgeCallback);
        }
    }

    @Override
    public void requestPermission(Activity activity, PermissionParams params, @androidx.annotation.NonNull BridgeCallback<Object> bridgeCallback) {
        if (PatchProxy.applyVoidThreeRefs(activity, params, bridgeCallback, this, LLHomeBridgeModuleImpl.class, "9")) {
            return;
        }
        if (params != null && !StringUtils.isEmpty(params.mType)) {
            // This runs only with a non-empty type, which PermissionCheckTask depends on. The
            // request itself is posted and runs later.
            PermissionCheckTask runnable = new PermissionCheckTask(this, params, activity, bridgeCallback);
            FeatureUtil.post(runnable);
        } else {
            finishWithNull(bridgeCallback);
        }
    }

}
