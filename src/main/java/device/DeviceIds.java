package device;

import env.AppEnvironment;

/** The device id the program logs under (kept by env.AppEnvironment). */
public final class DeviceIds {
    private DeviceIds() {
    }

    public static String getDeviceId() {
        return AppEnvironment.deviceId;
    }
}
