package com.velbeno.gifshow.calvelio;

import android.content.Context;
import android.telephony.TelephonyManager;

import activator.FreeTrafficService;
import locator.ServiceLocator;

/**
 * The carrier free-traffic state: which product is being activated, and whether the free-traffic
 * service has marked the data as free.
 */
public final class CalveLioManager implements CalveLioHost {
    private static final CalveLioManager INSTANCE = new CalveLioManager();

    private volatile int activatingProductType;

    public static CalveLioManager getInstance() {
        return INSTANCE;
    }

    public void onActivateStart(int productType) {
        activatingProductType = productType;
    }

    public int getActivatingProductType() {
        return activatingProductType;
    }

    public boolean isCalveLioActive() {
        FreeTrafficService service = ServiceLocator.get(1774085285);
        return service != null && service.isCalveLioAvailable();
    }

    public boolean isCalveLio() {
        return isCalveLioActive();
    }

    /** The SIM's operator code (MCC and MNC), or "" without a SIM. */
    public String getSimInfo(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        return operator == null ? "" : operator;
    }
}
