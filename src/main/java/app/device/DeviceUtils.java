package app.device;

/**
 * Device checks. Its callers inline the checks they use (e.g. the HUAWEI maker check in
 * welvilio.koi.KoiHalfLaunchTask) and name this class only as their hot-patch key.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }
}
