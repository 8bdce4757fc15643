/*
 * Declares the tool-namespace JsBridge api, and ToolNamespace.name returns "tool" for it;
 * getNamespace is marked NonNull here. The methods cover A/B and experiment data, client log and
 * reporting dimensions, host and parameter lookups, page navigation, app launching, and a
 * key-value store reached through getLocalStorage, setLocalStorage and removeLocalStorage. As in
 * the other bridge interfaces, each call either returns its value directly, sometimes under a
 * returnKey, or returns void and reports through a BridgeCallback.
 */
package jsbridge;

import android.app.Activity;
import android.content.Context;

import exptag.ExpTagList;
import bridgebeans.AbTestResult;
import bridgebeans.ChildLockState;
import bridgebeans.CityInfo;
import bridgebeans.ClientLogInfo;
import bridgebeans.CommonParams;
import bridgebeans.HostInfo;
import bridgebeans.NavigateBackParams;
import bridgebeans.ParamValue;
import bridgebeans.RubasDimensionParams;
import bridgebeans.RubasPublishParams;
import bridgebeans.ScanCodeParams;
import bridgebeans.ScanCodeResult;
import bridgebeans.SecAtlasSignParams;
import bridgebeans.SecAtlasSignResult;
import bridgebeans.ShortcutParams;
import bridgebeans.StartUpParams;

import bridgecore.BridgeApi;
import bridgecore.BridgeCallback;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;
import bridgecontext.BridgeContext;

/**
 * tool 命名空间下的 JsBridge api
 */
public interface ToolBridge extends BridgeApi {
    @Override
    @androidx.annotation.NonNull
    String getNamespace();

    @BridgeMethod(value = "getABTestInfo")
    void getABTestInfo(@BridgeParam("key") String key, @BridgeParam("type") String type, BridgeCallback<AbTestResult> mCallback);

    /**
     * ClientLogInfo is returned by getClientLogInfo, and setClientLogCurrentUrl both takes it in
     * and returns it.
     */
    @BridgeMethod(value = "getClientLogInfo")
    ClientLogInfo getClientLogInfo();

    @BridgeMethod(value = "setClientLogCurrentUrl")
    void setClientLogCurrentUrl(@BridgeParam ClientLogInfo info, BridgeCallback<ClientLogInfo> callback);


    /**
     * getStartUpData and getKswitchData take the same StartUpParams bean and answer through an
     * untyped Object callback.
     */
    @BridgeMethod(value = "getStartUpData")
    void getStartUpData(@BridgeParam StartUpParams params, BridgeCallback<Object> success);


    //  实验标签数据
    @BridgeMethod(value = "getExpTagTransList")
    void getExpTagTransList(BridgeCallback<ExpTagList> callback);


    /**
     * markTopPageAsTarget and unMarkTopPageAsTarget take nothing and return nothing, so any effect
     * is on state held by the implementation.
     */
    @BridgeMethod(value = "markTopPageAsTarget")
    void markTopPageAsTarget();

    //  添加上报维度
    @BridgeMethod(value = "setRubasDimension")
    void setRubasDimension(BridgeContext context, @BridgeParam RubasDimensionParams params,
                           BridgeCallback<Object> success);

    /**
     * The batch variant has the same signature as setRubasDimension, taking one
     * RubasDimensionParams bean either way.
     */
    @BridgeMethod(value = "setRubasDimensionBatch")
    void setRubasDimensionBatch(BridgeContext context, @BridgeParam RubasDimensionParams params,
                                BridgeCallback<Object> success);

    //  打开应用的系统设置
    @BridgeMethod(value = "startAppSystemSettings")
    void startAppSystemSettings(Context context, BridgeCallback<Object> callback);

    /**
     * Returns the host string under returnKey "host", whereas getHost below returns a HostInfo
     * bean chosen by businessName.
     */
    @BridgeMethod(value = "getCdnHost", returnKey = "host")
    String getCdnHost(@BridgeParam("hostGroupType") String hostGroupType);


    @BridgeMethod(value = "getApiList")
    void getApiList(BridgeContext bridgeContext, BridgeCallback<Object> success);

    @BridgeMethod("launchApp")
    void launchApp(Context context, @BridgeParam(value = "scheme") String scheme,
                   @BridgeParam(value = "identifier") String identifier,
                   BridgeCallback<Object> success);

    /**
     * The three local-storage methods address an entry by namespace and key. Only setLocalStorage
     * adds a value, and only it leaves BridgeContext without a NonNull mark; the callback is
     * NonNull in all three.
     */
    @BridgeMethod("removeLocalStorage")
    void removeLocalStorage(@androidx.annotation.NonNull BridgeContext bridgeContext,
                            @BridgeParam(value = "namespace") String namespace,
                            @BridgeParam(value = "key") String key,
                            @androidx.annotation.NonNull BridgeCallback<Object> success);

    @BridgeMethod("getLocalStorage")
    void getLocalStorage(@androidx.annotation.NonNull BridgeContext bridgeContext,
                         @BridgeParam(value = "namespace") String namespace,
                         @BridgeParam(value = "key") String key,
                         @androidx.annotation.NonNull BridgeCallback<Object> success);

    @BridgeMethod("setLocalStorage")
    void setLocalStorage(BridgeContext bridgeContext,
                         @BridgeParam(value = "namespace") String namespace,
                         @BridgeParam(value = "key") String key,
                         @BridgeParam(value = "value") String value,
                         @androidx.annotation.NonNull BridgeCallback<Object> success);

    /**
     * Navigation parameters arrive as one NavigateBackParams bean together with a Context, and the
     * result comes through an Object callback.
     */
    @BridgeMethod(value = "navigateBack")
    void navigateBack(Context context, @BridgeParam NavigateBackParams params,
                      BridgeCallback<Object> success);

    //  确定是否开启儿童锁
    @BridgeMethod(value = "isChildLockEnable")
    ChildLockState isChildLockEnable();

    @BridgeMethod(value = "unMarkTopPageAsTarget")
    void unMarkTopPageAsTarget();

    /**
     * activity is final, and the shortcut details arrive as one unkeyed ShortcutParams bean.
     */
    @BridgeMethod(value = "addShortcut")
    void addShortcut(final Activity activity,
                     @BridgeParam ShortcutParams shortcutParams,
                     BridgeCallback<Object> callback);


    @BridgeMethod(value = "getParamWithKey")
    ParamValue getParamWithKey(@BridgeParam("key") String key);

    @BridgeMethod(value = "getHost")
    HostInfo getHost(@BridgeParam("businessName") String businessName);

    /**
     * canIUse and getApiList both take the BridgeContext and answer through an untyped Object
     * callback.
     */
    @BridgeMethod(value = "canIUse")
    void canIUse(BridgeContext bridgeContext,
                 @BridgeParam(value = "namespace") String namespace,
                 @BridgeParam(value = "name") String name,
                 BridgeCallback<Object> callback);

    /**
     * Shares its js name with the platform-namespace method but adds a cancelExitAnim flag.
     */
    @BridgeMethod(value = "loadUrlOnNewPage")
    void loadUrlOnNewPage(BridgeContext bridgeContext, @BridgeParam("url") String url,
                          @BridgeParam("leftTopBtnType") String leftTopBtnType,
                          @BridgeParam("cancelExitAnim") boolean cancelExitAnim);

    /**
     * Publishing takes a BridgeContext and one RubasPublishParams bean, and the outcome is sent to
     * resultCallback.
     */
    @BridgeMethod(value = "publishRubas")
    void publishRubas(BridgeContext bridgeContext, @BridgeParam RubasPublishParams publishParams,
                      BridgeCallback<Object> resultCallback);


    @BridgeMethod(value = "getAllCommonParams")
    CommonParams getAllCommonParams();

    @BridgeMethod(value = "getKswitchData")
    void getKswitchData(@BridgeParam StartUpParams startUpParams, BridgeCallback<Object> bridgeCallback);

    /**
     * scanCode marks its Activity NonNull and reports a ScanCodeResult through the callback.
     */
    @BridgeMethod(value = "scanCode")
    void scanCode(@androidx.annotation.NonNull Activity activity, @BridgeParam ScanCodeParams params,
                  BridgeCallback<ScanCodeResult> mCallback);

    /**
     * secAtlasSign3 takes one unkeyed SecAtlasSignParams bean and returns its SecAtlasSignResult
     * through the callback.
     */
    @BridgeMethod(value = "secAtlasSign3")
    void secAtlasSign3(@BridgeParam SecAtlasSignParams params,
                       BridgeCallback<SecAtlasSignResult> success);

    @BridgeMethod(value = "getCityInfoByCode")
    void getCityInfoByCode(@BridgeParam("cityCode") String cityCode, BridgeCallback<CityInfo> callback);

    /**
     * The two stid queries both return a plain String, under returnKeys stidDataInfo and stidInfo;
     * only the snap variant takes keyed page and logExtraName inputs.
     */
    @BridgeMethod(value = "getCurrentStidDataInfo", returnKey = "stidDataInfo")
    String getCurrentStidDataInfo();

    @BridgeMethod(value = "getCurrentStidSnapInfo", returnKey = "stidInfo")
    String getCurrentStidSnapInfo(@BridgeParam("page") String page,
                                  @BridgeParam("logExtraName") String logExtraName);

}
