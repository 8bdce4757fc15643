/*
 * Success handler for the activation request. It reads the DeviceStat from the ActivateResponse,
 * stamps it with product type 4 and the current time, and stores its mobile cipher in the
 * free-traffic preferences. Then, unless PatchProxy handles that step, it reports completion to
 * FreeTrafficService and posts the outcome on EventBus. The subscription is cleared before
 * anything else, so the activator accepts a new activate call whichever branch follows.
 */
package app.calvelio;

import activator.FreeTrafficService;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kuaishou.gifshow.network.freetraffic.model.DeviceStat;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.calvelio.CalveLioActivateEvent;
import com.velbeno.gifshow.calvelio.CalveLioManager;

import core.AppLogger;
import core.FreeTrafficPreferences;

import io.reactivex.functions.Consumer;

import locator.ServiceLocator;

import org.greenrobot.eventbus.EventBus;

import preference.EditorCommitter;

import response.ActivateResponse;

public final class ActivateSuccessConsumer implements Consumer {
    public final CalveLioActivator activator;

    @Override
    public final void accept(Object obj) {
        CalveLioActivator calveLioActivator = this.activator;
        ActivateResponse response = (ActivateResponse) obj;
        calveLioActivator.subscription = null;
        DeviceStat deviceStat = response.mDeviceStat;
        // A response with no DeviceStat counts as a failure: the method posts FAILED and returns
        // before any preference write or service call.
        if (deviceStat == null) {
            AppLogger.get().info("CuccCalveLio", "active failed, deviceState is null");
            EventBus.getDefault().post(new CalveLioActivateEvent(CalveLioActivateEvent.Status.FAILED));
            return;
        }
        AppLogger.get().info("CuccCalveLio", "active finished, ftt = " + deviceStat.mCalveLioType);
        // Product type 4 matches CalveLioActivator.getProductType().
        deviceStat.mProductType = 4;
        // Creation time in epoch milliseconds, taken when the response arrives.
        deviceStat.mCreatedTime = System.currentTimeMillis();
        String mobileCipher = deviceStat.mMobileCipher;
        SharedPreferences.Editor edit = FreeTrafficPreferences.preferences.edit();
        edit.putString("MobileCipher", mobileCipher);
        // The MobileCipher key is overwritten on every response that carries a DeviceStat.
        EditorCommitter.apply(edit);
        // Only a non-empty CalveLio type marks CalveLio as available; an empty or null type leaves
        // the flag untouched rather than setting it false.
        if (!TextUtils.isEmpty(deviceStat.mCalveLioType)) {
            ((FreeTrafficService) ServiceLocator.get(1774085285)).setCalveLioAvailable(true);
        }
        if (!PatchProxy.applyVoid(calveLioActivator, CalveLioActivator.class, "2")) {
            ((FreeTrafficService) ServiceLocator.get(1774085285)).onActivateFinished(4);
            // The posted status comes from CalveLioManager's current state, not from this
            // response, so a response with a DeviceStat can still produce FAILED.
            if (CalveLioManager.getInstance().isCalveLioActive()) {
                EventBus.getDefault().post(new CalveLioActivateEvent(CalveLioActivateEvent.Status.SUCCESS));
            } else {
                EventBus.getDefault().post(new CalveLioActivateEvent(CalveLioActivateEvent.Status.FAILED));
            }
        }
    }

    public ActivateSuccessConsumer(CalveLioActivator calveLioActivator) {
        this.activator = calveLioActivator;
    }
}
