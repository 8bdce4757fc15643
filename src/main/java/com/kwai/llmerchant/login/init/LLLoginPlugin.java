/*
 * Activity-level plugin for the login component. It hands the framework LLLoginInitModule as its
 * init config and logs out when preloadActivity receives a GifshowActivity. requestLocation runs
 * the upgrade check and reports back through the bridge callback. openUrl reads a "virtuallyUID"
 * from the given JSON and, when it differs from the current user, asks the login API to check that
 * user. The check result goes to consumers that share one AccountSwitchDialog and the activity.
 * Every method starts with a PatchProxy hook that can replace its body. Any throwable in openUrl
 * is rethrown unchecked through sneakyThrow.
 */
package com.kwai.llmerchant.login.init;

import android.app.Activity;

import app.lbs.ActivityService;

import app.login3.LoginHelper;

import com.kwai.component.upgrade.UpgradeChecker;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import logging.AccountLogger;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import bridge.BridgeCallback;

import login3.LoginApiProvider;

import upgradebridge.UpgradeBridgeCallback;

import accountswitch.AccountCheckConsumer;
import accountswitch.AccountCheckErrorConsumer;
import merchant.account.AccountSwitchDialog;

import org.json.JSONObject;

import response.ResponseMapper;

public class LLLoginPlugin implements ActivityService {
    @Override
    public InitModule getConfig() {
        // Any value other than the PatchProxyResult.class sentinel is a patched result and
        // replaces the new module.
        Object result = PatchProxy.apply(this, LLLoginPlugin.class, "1");
        if (result != PatchProxyResult.class) {
            return (InitModule) result;
        }
        return new LLLoginInitModule();
    }

    @Override
    public void preloadActivity(Activity activity) {
        if (PatchProxy.applyVoidOneRefs(activity, this, LLLoginPlugin.class, "2")) {
            return;
        }
        // Only GifshowActivity instances are logged out; any other activity is left alone.
        if (activity instanceof GifshowActivity) {
            LoginHelper.INSTANCE.logout((GifshowActivity) activity);
        }
    }

    @Override
    public void requestLocation(Activity activity, BridgeCallback<Object> bridgeCallback) {
        if (PatchProxy.applyVoidTwoRefs(activity, bridgeCallback, this, LLLoginPlugin.class, "3")) {
            return;
        }
        // The plain bridge callback is wrapped so the upgrade checker can report its outcome
        // through it.
        UpgradeChecker.check(new UpgradeBridgeCallback(bridgeCallback));
    }

    @Override
    public void openUrl(String jsonData, Activity activity) {
        try {
            if (PatchProxy.applyVoidTwoRefs(jsonData, activity, this, LLLoginPlugin.class, "4")) {
                return;
            }
            AccountSwitchDialog dialog = new AccountSwitchDialog();
            // A second hook, keyed on the dialog class, can take over the whole account check.
            if (PatchProxy.applyVoidTwoRefs(jsonData, activity, dialog, AccountSwitchDialog.class, "1")) {
                return;
            }
            // Activities that are not FragmentActivity get no check and no dialog.
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                JSONObject jsonObject;
                String uid = null;

                try {
                    // Null or empty input gives no JSON object, so uid stays null.
                    if ((jsonData != null ? jsonData.length() : 0) > 0) {
                        jsonObject = new JSONObject(jsonData);
                    } else {
                        jsonObject = null;
                    }
                } catch (Exception e) {
                    // Malformed JSON is logged and then treated like missing data instead of
                    // aborting.
                    AccountLogger.logError(e, (String) null, 2, (Object) null);
                    jsonObject = null;
                }

                if (jsonObject != null) {
                    // getString throws JSONException when the key is absent; the outer catch
                    // rethrows it unchecked to the caller.
                    uid = jsonObject.getString("virtuallyUID");
                }

                // The check is only needed when the requested user is not the current one
                boolean needCheck;
                Object sameUser = PatchProxy.applyOneRefs(uid, dialog, AccountSwitchDialog.class, "3");
                if (sameUser != PatchProxyResult.class) {
                    needCheck = !(Boolean) sameUser;
                } else {
                    // A null uid always needs a check. A uid equal to the current user's id, for
                    // example both "123", sets needCheck to false and nothing further happens.
                    needCheck = !(uid != null && uid.equals(QCurrentUser.ME.getId()));
                }

                if (needCheck) {
                    Observable checkResult;
                    Object patched = PatchProxy.applyOneRefs(uid, dialog, AccountSwitchDialog.class, "2");
                    if (patched != PatchProxyResult.class) {
                        checkResult = (Observable) patched;
                    } else {
                        JsonObject params = new JsonObject();
                        // The request body is a JSON object with the single property checkUserId.
                        params.addProperty("checkUserId", uid);
                        checkResult = LoginApiProvider.getApi().checkUser(params.toString()).map(new ResponseMapper<>());
                    }

                    // The success and error consumers get the same dialog and activity, so either
                    // outcome can act on that dialog.
                    checkResult.subscribe(new AccountCheckConsumer(dialog, activity), new AccountCheckErrorConsumer(dialog, activity));
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
