package com.kuaishou.aegon;

import android.content.Context;

/**
 * Stand-in for the native network stack's network-state bridge (its native library is not
 * available): keeps the last connection type and signal values reported to it.
 */
public class NetworkStateHelper {

    public final Context context;

    public int connectionType = -1;

    public int connectionSubtype = -1;

    public int signalStrength;

    public int signalQuality;

    public boolean created;

    public int signalChanges;

    public NetworkStateHelper(Context context) {
        this.context = context;
    }

    public void nativeOnKwaiConnectionTypeValueUpdate(int type, int subtype) {
        connectionType = type;
        connectionSubtype = subtype;
    }

    public void nativeOnSignalStrengthValueUpdate(int strength, int quality) {
        signalStrength = strength;
        signalQuality = quality;
    }

    public void nativeOnCreated() {
        created = true;
    }

    public void nativeOnSignalStrengthChanged() {
        signalChanges++;
    }
}
