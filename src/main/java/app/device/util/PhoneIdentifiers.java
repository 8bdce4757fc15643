/*
 * Reads phone identifiers (IMEI, MEID, device id) from a TelephonyManager, each gated on
 * READ_PHONE_STATE being granted to the app context from FeatureHost. Per-slot results go into
 * static maps shared by the whole process. getDeviceId both reads and fills deviceIdBySlot,
 * getMeid only fills meidCache, and getImei keeps nothing. Exceptions from the telephony calls are
 * swallowed and come back as null.
 */
package app.device.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.List;

import app.feature.config.FeatureHost;
import reflection.DevToolsBridge;

public class PhoneIdentifiers {
    public static String cachedImei;

    public static String cachedIdentifier;

    /**
     * Pairs a looked-up value with a flag; getDeviceId returns a cached value only when valid is
     * true, and the stored value itself may be null.
     */
    public static class CachedId {
        public final String value;
        public final Boolean valid;

        public CachedId(String value, Boolean valid) {
            this.value = value;
            this.valid = valid;
        }
    }

    public static final HashMap<Integer, CachedId> imeiBySlot = new HashMap();
    public static final HashMap<Integer, CachedId> deviceIdBySlot = new HashMap();

    public static final HashMap<Integer, CachedId> meidBySlot = new HashMap();
    public static final HashMap<Integer, CachedId> meidCache = new HashMap();

    public static List<SubscriptionInfo> subscriptionInfos;

    public static String getImei(final TelephonyManager tm) {
        String imei = null;
        // On Android 10 (API Q) and above, or without the permission, the reflective call is
        // skipped and null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                !hasPhoneStatePermission(FeatureHost.getAppContext())) {
            return null;
        }
        try {
            imei = (String) DevToolsBridge.invoke(tm, "getImei");
        } catch (Throwable t) {
        }
        return imei;
    }

    /**
     * Checks the permission for this process's own pid and uid; a null context counts as not
     * granted.
     */
    public static boolean hasPhoneStatePermission(Context context) {
        if (context == null) {
            return false;
        }
        return context.checkPermission("android.permission.READ_PHONE_STATE",
                Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static Boolean permissionGranted = false;

    public static String getMeid(final TelephonyManager tm, int slotIndex) {
        // Requires API O or later plus the permission; the MEID is cached per slot with valid=true
        // even when the returned value is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasPhoneStatePermission(FeatureHost.getAppContext())) {
            try {
                String ret = tm.getMeid(slotIndex);
                meidCache.put(slotIndex, new CachedId(ret, true));
                return ret;
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }


    public static String getDeviceId(final TelephonyManager tm, int slotIndex) {
        String deviceId = null;
        // A valid cached entry short-circuits the lookup; because a null id is also stored as
        // valid, a slot that once returned null keeps returning null without a new query.
        CachedId ret = deviceIdBySlot.get(slotIndex);
        if (ret != null && ret.valid) {
            return ret.value;
        }
        if (hasPhoneStatePermission(FeatureHost.getAppContext())) {
            try {
                deviceId = (String) DevToolsBridge.invoke(tm, "getDeviceId", slotIndex);
                deviceIdBySlot.put(slotIndex, new CachedId(deviceId, true));
            } catch (Throwable t) {
            }
        }
        return deviceId;
    }

    public static Boolean simSupported = false;
    public static Boolean meidSupported = false;
}
