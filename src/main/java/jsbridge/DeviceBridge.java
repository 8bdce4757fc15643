/*
 * Declares the system-namespace JsBridge api as an interface of annotated methods, and
 * SystemNamespace.name returns "system" for it. Each @BridgeMethod gives the js-facing name.
 * Parameters marked @BridgeParam are tagged with a key, or with none when the parameter is a whole
 * bean. Context, Activity, BridgeContext and BridgeCallback parameters carry no @BridgeParam mark.
 * A method either returns its value directly, sometimes with a returnKey, or returns void and
 * takes a BridgeCallback typed with its result.
 */
package jsbridge;

import android.app.Activity;
import android.content.Context;

import com.kwai.feature.api.platform.bridge.beans.JsDownloadParams;

import degraderesult.DegradeResult;
import bridgebeans.AppInfo;
import bridgebeans.DeviceInfo;
import bridgebeans.E2Info;
import bridgebeans.LocationInfo;
import bridgebeans.NetworkType;
import bridgebeans.ScreenInfo;
import bridgebeans.SimInfo;
import bridgebeans.ThirdPartyAppParams;

import bridgecore.BridgeApi;
import bridgecore.BridgeCallback;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;
import bridgecontext.BridgeContext;

/**
 * system 命名空间下的 JsBridge api
 */
public interface DeviceBridge extends BridgeApi {
    @Override
    String getNamespace();

    /*
     * 获取应用信息
     */
    @BridgeMethod(value = "getAppInfo")
    AppInfo getAppInfo(Context context);

    /*
     * 获取网络类型
     */
    @BridgeMethod(value = "getNetworkType")
    NetworkType getNetworkType(Context context);

    /*
     * 获取手机运营商信息
     */
    @BridgeMethod(value = "getSimOperatorInfo")
    SimInfo getSimOperatorInfo();

    /**
     * 获取设备信息
     */
    @BridgeMethod(value = "getDeviceInfo")
    DeviceInfo getDeviceInfo(Context context);

    /*
     * 获取底部导航栏的高度
     */
    @BridgeMethod(value = "getNavigationBarHeight", returnKey = "height")
    int getNavigationBarHeight(Context context);

    /*
     * 获取推送权限
     */
    @BridgeMethod(value = "getPushPermission", returnKey = "permitted")
    boolean getPushPermission(Context context);

    /**
     * Three location-permission queries share returnKey "hasPermission": this one and
     * getLocationPermission take a biz string, while getSystemLocationPermission takes only a
     * Context.
     */
    @BridgeMethod(value = "getUserLocationPermission", returnKey = "hasPermission")
    boolean getUserLocationPermission(@BridgeParam("biz") String biz);

    /**
     * Unlike the boolean queries around it, the city lookup returns nothing directly and hands its
     * LocationInfo to the callback.
     */
    @BridgeMethod(value = "getLocationCityInfo")
    void getLocationCityInfo(@BridgeParam("biz") String biz, BridgeCallback<LocationInfo> callback);


    /**
     * notifySuccess is set here although the method returns void and takes no callback.
     */
    @BridgeMethod(value = "collapseKeyboard", notifySuccess = true)
    void collapseKeyboard(Activity activity);


    @BridgeMethod(value = "openSettingNotification")
    void openSettingNotification(Activity activity, BridgeCallback<Object> callback);


    @BridgeMethod(value = "getSystemLocationPermission", returnKey = "hasPermission")
    boolean getSystemLocationPermission(Context context);

    @BridgeMethod(value = "isBottomNavigationBarShown", returnKey = "shown")
    boolean isBottomNavigationBarShown(Context context, @BridgeParam("needDefCheck") boolean needDefCheck);

    @BridgeMethod(value = "getLocationPermission", returnKey = "hasPermission")
    boolean getLocationPermission(@BridgeParam("biz") String biz);

    /**
     * isPad and deviceIsLandscape both answer through a BridgeCallback of ScreenInfo and take no
     * parameters of their own.
     */
    @BridgeMethod(value = "isPad")
    void isPad(BridgeCallback<ScreenInfo> callback);

    @BridgeMethod(value = "deviceIsLandscape")
    void deviceIsLandscape(BridgeCallback<ScreenInfo> callback);

    @BridgeMethod(value = "isUserLocationInCoolDownTime", returnKey = "inCoolDownTime")
    boolean isUserLocationInCoolDownTime(@BridgeParam("biz") String biz);

    @BridgeMethod(value = "getServerTime", returnKey = "serverTimeStamp")
    long getServerTime();

    @BridgeMethod(value = "gete2")
    void gete2(BridgeCallback<E2Info> callback);

    @BridgeMethod(value = "getIsGPSOpen", returnKey = "isGPSOpen")
    boolean getIsGPSOpen();

    @BridgeMethod(value = "needDegrade")
    DegradeResult needDegrade(@BridgeParam String biz);

    @BridgeMethod(value = "openPushPermission")
    void openPushPermission(Activity activity, BridgeCallback<Object> callback);

    /**
     * identifier is the only keyed input, and the installed-version answer arrives through an
     * untyped Object callback.
     */
    @BridgeMethod(value = "installedAppVersion")
    void installedAppVersion(Activity activity, @BridgeParam("identifier") String identifier, BridgeCallback<Object> callback);

    /**
     * installApk, download and downloadProgress take the same JsDownloadParams bean; installApk
     * alone has neither a callback nor a return value.
     */
    @BridgeMethod(value = "installApk")
    void installApk(@BridgeParam JsDownloadParams downloadParams);

    /**
     * download is the only method here that takes both a BridgeContext and an Activity.
     */
    @BridgeMethod(value = "download")
    void download(BridgeContext context, Activity activity, @BridgeParam JsDownloadParams downloadParams, BridgeCallback<Object> callback);

    @BridgeMethod(value = "downloadProgress")
    void downloadProgress(@BridgeParam JsDownloadParams downloadParams, BridgeCallback<Object> callback);

    @BridgeMethod(value = "downloadThirdPartyAPP")
    void downloadThirdPartyAPP(Activity activity, @BridgeParam ThirdPartyAppParams params, BridgeCallback<Object> success);

    /**
     * Eight keyed parameters precede the callback; the variant without a custom dialog below drops
     * title, content, useInterval and force but keeps biz, statKey, alertScene and
     * updateLocationScene.
     */
    @BridgeMethod(value = "requestLocation")
    void requestLocation(final Context context, @BridgeParam("biz") String biz,
                         @BridgeParam("title") String title, @BridgeParam("content") String content,
                         @BridgeParam("useInterval") boolean useInterval, @BridgeParam("statKey") String statKey,
                         @BridgeParam(value = "alertScene") String alertScene,
                         @BridgeParam(value = "updateLocationScene") String updateLocationScene,
                         @BridgeParam(value = "force") boolean force, BridgeCallback<LocationInfo> locationInfo);

    @BridgeMethod(value = "requestLocationWithoutCustomDialog")
    void requestLocationWithoutCustomDialog(final Context context,
                                            @BridgeParam("biz") String biz,
                                            @BridgeParam("statKey") String statKey,
                                            @BridgeParam("alertScene") String alertScene,
                                            @BridgeParam("updateLocationScene") String updateLocationScene,
                                            BridgeCallback<LocationInfo> locationInfo);

    /**
     * The register flag is the only input besides the BridgeContext, and the method neither
     * returns a value nor takes a callback.
     */
    @BridgeMethod(value = "shakeDetection")
    void shakeDetection(BridgeContext bridgeContext, @BridgeParam("register") boolean register);

}
