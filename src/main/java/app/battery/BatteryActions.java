/*
 * Holds shared, mutable static lists: battery intent action names, seeded with the battery-changed
 * action, and registered filter/intent/long triples.
 */
package app.battery;

import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class BatteryActions {
    public static final List<String> actions = new ArrayList();
    public static final List<Triple<IntentFilter, Intent, Long>> batteryReceivers = new ArrayList();

    static {
        actions.add("android.intent.action.BATTERY_CHANGED");
    }
}
