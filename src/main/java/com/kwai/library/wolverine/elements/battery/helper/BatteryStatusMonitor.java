/*
 * Holds one process-wide listener queue and the last charge status, shared by two lazily made
 * receivers. The status receiver maps the broadcast's status extra to a BatteryStatus and tells
 * listeners only when it differs from the last one; the low-state receiver tells each listener low
 * or okay.
 */
package com.kwai.library.wolverine.elements.battery.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.power.BatteryCallback;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Follows the platform's battery broadcasts for the whole process and tells its listeners of a
 * new charge status and of the battery going low or okay again.
 */
public final class BatteryStatusMonitor {

    public static final BatteryStatusMonitor INSTANCE = new BatteryStatusMonitor();

    /** Set by the first data adapter, which registers the two receivers. */
    public static boolean registered;

    public static final ConcurrentLinkedQueue<BatteryCallback> listeners = new ConcurrentLinkedQueue<>();

    /**
     * Starts as UNKNOWN, so the first broadcast with a known status is reported.
     */
    private static volatile BatteryStatus currentStatus = BatteryStatus.UNKNOWN;

    /**
     * Made on first read of its value; a CHARGING broadcast while the status is already CHARGING
     * returns before any listener is called.
     */
    public static final Lazy<BroadcastReceiver> batteryChangedReceiver = LazyKt.lazy(() -> new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BatteryStatus status = toStatus(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
            if (status == currentStatus) {
                return;
            }
            currentStatus = status;
            for (BatteryCallback listener : listeners) {
                listener.onBatteryStatusChanged(status);
            }
        }
    });

    public static final Lazy<BroadcastReceiver> batteryLowStateReceiver = LazyKt.lazy(() -> new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than battery low is taken as battery okay.
            boolean low = Intent.ACTION_BATTERY_LOW.equals(intent.getAction());
            for (BatteryCallback listener : listeners) {
                if (low) {
                    listener.onBatteryLow();
                } else {
                    listener.onBatteryOkay();
                }
            }
        }
    });

    private BatteryStatusMonitor() {
    }

    public BatteryStatus getCurrentStatus() {
        return currentStatus;
    }

    public void addListener(BatteryCallback listener) {
        // A listener equal to one already queued is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Maps BatteryManager status codes; a missing extra (-1) or any other code becomes UNKNOWN.
     */
    static BatteryStatus toStatus(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return BatteryStatus.CHARGING;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return BatteryStatus.DISCHARGING;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return BatteryStatus.NOT_CHARGING;
            case BatteryManager.BATTERY_STATUS_FULL:
                return BatteryStatus.FULL;
            default:
                return BatteryStatus.UNKNOWN;
        }
    }
}
