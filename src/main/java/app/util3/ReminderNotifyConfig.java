/*
 * Reads the enableReminderNotifyStateLoadAllTypes switch once and keeps it in a static field, so
 * later calls return the first value read.
 */
package app.util3;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

public class ReminderNotifyConfig {

    public static Boolean reminderNotifyAllTypes;

    public static Boolean isReminderNotifyAllTypesEnabled() {
        // Null means the switch has not been read yet.
        if (reminderNotifyAllTypes == null) {
            reminderNotifyAllTypes = SwitchConfigManager.getInstance().getBooleanValue("enableReminderNotifyStateLoadAllTypes", false);
        }
        return reminderNotifyAllTypes;
    }

}
