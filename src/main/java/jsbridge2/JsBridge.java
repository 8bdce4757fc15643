/*
 * Declares the calls that can be made through the bridge. Each method is exposed under the string
 * in its @BridgeMethod annotation, and that string always equals the method name. Parameters
 * marked @BridgeParam are bound either as a whole params object or, when the annotation names a
 * key such as "splits" or "subKey", as that single value. Activity, BridgeContext and
 * BridgeCallback parameters carry no @BridgeParam. Most methods answer through a
 * BridgeCallback<Object>, but three take no arguments at all and so have no callback to answer
 * through.
 */
package jsbridge2;

import android.app.Activity;

import androidx.annotation.NonNull;

import bridgecore.BridgeApi;
import bridge.BridgeCallback;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import bridgecontext.BridgeContext;

import growth.GrowthWidgetDialog;
import growth.PendantBubbleParams;
import growth.RprInfoParams;
import growth.SmsActiveKCardParams;

import login.QuickLoginParams;

import rewardvideo.RewardVideoStartModel;

import sim.SimAccountParams;
import sim.SimSetIdParams;

public interface JsBridge extends BridgeApi {

    @BridgeMethod("versionUpgrade")
    void versionUpgrade(Activity activity, BridgeCallback<Object> callback);

    @BridgeMethod("smsActiveKCard")
    void smsActiveKCard(@BridgeParam SmsActiveKCardParams requestModel, BridgeCallback<Object> callback);

    @BridgeMethod("quickLogin")
    void quickLogin(@BridgeParam @NonNull QuickLoginParams requestModel, @NonNull BridgeCallback<Object> callback);

    @BridgeMethod("getQuickLoginInfo")
    void getQuickLoginInfo(@NonNull BridgeCallback<Object> callback);

    @BridgeMethod("getDeviceSecretInfo")
    void getDeviceSecretInfo(@NonNull BridgeCallback<Object> callback);

    @BridgeMethod("simAccount")
    void simAccount(@BridgeParam @NonNull SimAccountParams requestModel, @NonNull BridgeCallback<Object> callback);

    /**
     * Takes the same SimAccountParams type as simAccount.
     */
    @BridgeMethod("simUserInfo")
    void simUserInfo(@BridgeParam @NonNull SimAccountParams requestModel, @NonNull BridgeCallback<Object> callback);

    @BridgeMethod("simId")
    void simId(@NonNull BridgeCallback<Object> callback);

    @BridgeMethod("simOriginId")
    void simOriginId(@NonNull BridgeCallback<Object> callback);

    @BridgeMethod("simSetId")
    void simSetId(@BridgeParam @NonNull SimSetIdParams requestModel, @NonNull BridgeCallback<Object> callback);

    @BridgeMethod("simRestart")
    void simRestart(@NonNull BridgeCallback<Object> callback);

    /**
     * Binds only the "splits" key, and receives it as a raw String rather than as a params object.
     */
    @BridgeMethod("loadSimSplits")
    void loadSimSplits(@BridgeParam("splits") String splits, @NonNull BridgeCallback<Object> callback);

    @BridgeMethod("showPendantBubble")
    void showPendantBubble(@BridgeParam PendantBubbleParams requestModel, BridgeCallback<Object> callback);

    /**
     * Has no arguments and no callback, as do earlyClosePiggyBankTask and nebulaReddotConsume.
     */
    @BridgeMethod("openPendantDoubleState")
    void openPendantDoubleState();

    @BridgeMethod("earlyClosePiggyBankTask")
    void earlyClosePiggyBankTask();

    @BridgeMethod("getUserIsAddGrowthWidget")
    void getUserIsAddGrowthWidget(@BridgeParam("widgetType") String widgetType, BridgeCallback<Object> callback);

    @BridgeMethod("addGrowthWidgetTask")
    void addGrowthWidgetTask(BridgeCallback<Object> callback);

    @BridgeMethod("getUAGConfig")
    void getUAGConfig(@NonNull BridgeCallback<Object> callback);

    @BridgeMethod("getUAGSubConfig")
    void getUAGSubConfig(@BridgeParam("subKey") String subKey, @NonNull BridgeCallback<Object> callback);

    /**
     * Mixes the keyed value "dialog", bound as a GrowthWidgetDialog, with an unannotated Activity
     * and callback.
     */
    @BridgeMethod("clickGrowthWidgetTask")
    void clickGrowthWidgetTask(@BridgeParam("dialog") GrowthWidgetDialog dialog, Activity activity, BridgeCallback<Object> callback);

    @BridgeMethod("getRPRInfo")
    void getRPRInfo(@BridgeParam RprInfoParams requestModel, BridgeCallback<Object> callback);

    @BridgeMethod("retryRPR")
    void retryRPR(@BridgeParam RprInfoParams requestModel, BridgeCallback<Object> callback);

    /**
     * The only method that takes a BridgeContext; its params object is bound as a
     * RewardVideoStartModel.
     */
    @BridgeMethod("rewardVideoTask")
    void rewardVideoTask(BridgeContext context, Activity activity, @BridgeParam RewardVideoStartModel startModel, BridgeCallback<Object> callback);

    @BridgeMethod("nebulaReddotConsume")
    void nebulaReddotConsume();

    @BridgeMethod("unionPhoneNumber")
    void unionPhoneNumber(BridgeCallback<Object> callback);

    /**
     * Redeclared from BridgeApi and left for implementations to supply.
     */
    @Override
    String getNamespace();
}
