package jsbridge2;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kwai.component.upgrade.UpgradeChecker;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util3.SimCardUtil;
import bridge.BridgeCallback;
import bridgecontext.BridgeContext;
import carrier.CarrierAuth;
import device.DeviceInfo;
import env.AppEnvironment;
import growth.GrowthWidgetDialog;
import growth.PendantBubbleParams;
import growth.RprInfoParams;
import growth.SmsActiveKCardParams;
import login.LoginActionFactory;
import login.QuickLoginParams;
import onekey.OneKeyLoginListener;
import rewardvideo.RewardVideoStartModel;
import sim.SimAccountParams;
import sim.SimSetIdParams;
import upgradebridge.UpgradeBridgeCallback;

/**
 * The "growth" namespace. Upgrade check, quick login with the device's saved token, the SIM's carrier
 * account and the subscription id in use, the app's home-screen widgets and the UAG config switch are
 * served here; the pendant, RPR and reward-video services are not in this app, and calls that need
 * them answer with an error.
 */
public class JsBridgeImpl implements JsBridge {
    public static final int ERROR_UNAVAILABLE = -1;
    public static final String UAG_CONFIG_KEY = "uagConfig";
    private static final String SIM_KEY = "sim_id";

    @Override
    public String getNamespace() {
        return BizTypes.bizType(this);
    }

    @Override
    public void versionUpgrade(Activity activity, BridgeCallback<Object> callback) {
        UpgradeChecker.check(new UpgradeBridgeCallback(callback));
    }

    /** Opens the SMS composer to the carrier's number with the activation text. */
    @Override
    public void smsActiveKCard(SmsActiveKCardParams requestModel, BridgeCallback<Object> callback) {
        if (requestModel == null || TextUtils.isEmpty(requestModel.mPhoneNumber)) {
            callback.onError(ERROR_UNAVAILABLE, "no phone number");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + requestModel.mPhoneNumber));
        intent.putExtra("sms_body", requestModel.mContent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppEnvironment.appContext.startActivity(intent);
        callback.onSuccess(result());
    }

    /** Logs in again with the token the device kept from the last login (login type 10). */
    @Override
    public void quickLogin(QuickLoginParams requestModel, BridgeCallback<Object> callback) {
        Map<String, String> params = new HashMap<>();
        if (requestModel.mIgnoreError != null) {
            params.put("ignore_error", requestModel.mIgnoreError);
        }
        LoginActionFactory.createAction(10).login(null, params).subscribe(
                response -> callback.onSuccess(response),
                error -> callback.onError(ERROR_UNAVAILABLE, String.valueOf(error.getMessage())));
    }

    /** The user last logged in on this device and its quick-login token, while the token is valid. */
    @Override
    public void getQuickLoginInfo(BridgeCallback<Object> callback) {
        String token = DeviceInfo.getToken();
        if (TextUtils.isEmpty(token) || DeviceInfo.getExpireTime() <= System.currentTimeMillis()) {
            callback.onError(ERROR_UNAVAILABLE, "no quick login info");
            return;
        }
        Map<String, Object> info = result();
        info.put("userId", DeviceInfo.getUserId());
        info.put("quickLoginToken", token);
        info.put("expireTime", DeviceInfo.getExpireTime());
        callback.onSuccess(info);
    }

    @Override
    public void getDeviceSecretInfo(BridgeCallback<Object> callback) {
        callback.onError(ERROR_UNAVAILABLE, "device secret info unavailable");
    }

    /** The SIM's number as the carrier gives it ahead of a one-key login. */
    @Override
    public void simAccount(SimAccountParams requestModel, BridgeCallback<Object> callback) {
        if (hasSim(callback)) {
            CarrierAuth.prefetchNumber(AppEnvironment.appContext, carrierListener(callback), requestModel.mType);
        }
    }

    /** The carrier's authorisation of the SIM's number. */
    @Override
    public void simUserInfo(SimAccountParams requestModel, BridgeCallback<Object> callback) {
        if (hasSim(callback)) {
            CarrierAuth.startOneKeyAuth(AppEnvironment.appContext, carrierListener(callback), requestModel.mType);
        }
    }

    /** The subscription id in use: the one the page set, else the data SIM's. */
    @Override
    public void simId(BridgeCallback<Object> callback) {
        Map<String, Object> result = result();
        result.put("id", simPrefs().getInt(SIM_KEY, SimCardUtil.getDefaultSubId(AppEnvironment.appContext)));
        callback.onSuccess(result);
    }

    @Override
    public void simOriginId(BridgeCallback<Object> callback) {
        Map<String, Object> result = result();
        result.put("id", SimCardUtil.getDefaultSubId(AppEnvironment.appContext));
        callback.onSuccess(result);
    }

    @Override
    public void simSetId(SimSetIdParams requestModel, BridgeCallback<Object> callback) {
        simPrefs().edit().putInt(SIM_KEY, requestModel.mId).apply();
        callback.onSuccess(result());
    }

    /** Drops the id the page set, so the data SIM's is used again. */
    @Override
    public void simRestart(BridgeCallback<Object> callback) {
        simPrefs().edit().remove(SIM_KEY).apply();
        simId(callback);
    }

    @Override
    public void loadSimSplits(String splits, BridgeCallback<Object> callback) {
        callback.onError(ERROR_UNAVAILABLE, "sim splits unavailable");
    }

    @Override
    public void showPendantBubble(PendantBubbleParams requestModel, BridgeCallback<Object> callback) {
        callback.onError(ERROR_UNAVAILABLE, "no pendant");
    }

    @Override
    public void openPendantDoubleState() {
        // No pendant is shown in this app.
    }

    @Override
    public void earlyClosePiggyBankTask() {
        // No piggy-bank task runs in this app.
    }

    /** Whether the user has a widget of this app on the home screen (of the type named, if any). */
    @Override
    public void getUserIsAddGrowthWidget(String widgetType, BridgeCallback<Object> callback) {
        AppWidgetManager manager = AppWidgetManager.getInstance(AppEnvironment.appContext);
        boolean added = false;
        for (AppWidgetProviderInfo provider : widgetProviders(manager)) {
            if (TextUtils.isEmpty(widgetType) || provider.provider.getClassName().contains(widgetType)) {
                added |= manager.getAppWidgetIds(provider.provider).length > 0;
            }
        }
        Map<String, Object> result = result();
        result.put("isAdd", added);
        callback.onSuccess(result);
    }

    /** Asks the launcher to pin this app's widget. */
    @Override
    public void addGrowthWidgetTask(BridgeCallback<Object> callback) {
        AppWidgetManager manager = AppWidgetManager.getInstance(AppEnvironment.appContext);
        List<AppWidgetProviderInfo> providers = widgetProviders(manager);
        if (providers.isEmpty() || !manager.isRequestPinAppWidgetSupported()
                || !manager.requestPinAppWidget(providers.get(0).provider, null, null)) {
            callback.onError(ERROR_UNAVAILABLE, "widget unavailable");
            return;
        }
        callback.onSuccess(result());
    }

    @Override
    public void getUAGConfig(BridgeCallback<Object> callback) {
        answer(uagConfig(), callback);
    }

    @Override
    public void getUAGSubConfig(String subKey, BridgeCallback<Object> callback) {
        JsonObject config = uagConfig();
        answer(config == null || subKey == null ? null : config.get(subKey), callback);
    }

    /** Opens the link of the widget dialog that was clicked. */
    @Override
    public void clickGrowthWidgetTask(GrowthWidgetDialog dialog, Activity activity, BridgeCallback<Object> callback) {
        if (activity == null || dialog == null || TextUtils.isEmpty(dialog.mUrl)) {
            callback.onError(ERROR_UNAVAILABLE, "no link");
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.mUrl)));
        callback.onSuccess(result());
    }

    @Override
    public void getRPRInfo(RprInfoParams requestModel, BridgeCallback<Object> callback) {
        callback.onError(ERROR_UNAVAILABLE, "rpr unavailable");
    }

    @Override
    public void retryRPR(RprInfoParams requestModel, BridgeCallback<Object> callback) {
        callback.onError(ERROR_UNAVAILABLE, "rpr unavailable");
    }

    @Override
    public void rewardVideoTask(BridgeContext context, Activity activity, RewardVideoStartModel startModel, BridgeCallback<Object> callback) {
        callback.onError(ERROR_UNAVAILABLE, "reward video unavailable");
    }

    @Override
    public void nebulaReddotConsume() {
        // No red dot is shown in this app.
    }

    /** The SIM's number as the carrier shows it (masked). */
    @Override
    public void unionPhoneNumber(BridgeCallback<Object> callback) {
        String phone = CarrierAuth.getMaskedPhone();
        if (TextUtils.isEmpty(phone)) {
            callback.onError(ERROR_UNAVAILABLE, "no phone number");
            return;
        }
        Map<String, Object> result = result();
        result.put("phoneNumber", phone);
        callback.onSuccess(result);
    }

    private static Map<String, Object> result() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", 1);
        return result;
    }

    private static boolean hasSim(BridgeCallback<Object> callback) {
        if (!SimCardUtil.hasSimCard(AppEnvironment.appContext)) {
            callback.onError(ERROR_UNAVAILABLE, "no sim card");
            return false;
        }
        return true;
    }

    private static OneKeyLoginListener carrierListener(BridgeCallback<Object> callback) {
        return (success, value, message) -> {
            if (success) {
                callback.onSuccess(value);
            } else {
                callback.onError(ERROR_UNAVAILABLE, message);
            }
        };
    }

    private static SharedPreferences simPrefs() {
        return AppEnvironment.appContext.getSharedPreferences("growth", Context.MODE_PRIVATE);
    }

    private static List<AppWidgetProviderInfo> widgetProviders(AppWidgetManager manager) {
        return manager.getInstalledProvidersForPackage(AppEnvironment.appContext.getPackageName(), null);
    }

    private static JsonObject uagConfig() {
        return SwitchConfigManager.getInstance().getValue(UAG_CONFIG_KEY, JsonObject.class, null);
    }

    private static void answer(JsonElement value, BridgeCallback<Object> callback) {
        if (value == null || value.isJsonNull()) {
            callback.onError(ERROR_UNAVAILABLE, "no config");
            return;
        }
        Map<String, Object> result = result();
        result.put("config", value);
        callback.onSuccess(result);
    }
}
