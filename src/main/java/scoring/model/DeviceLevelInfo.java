package scoring.model;

/**
 * The device's level as a score policy rates it; 0 marks a low-end phone.
 */
public class DeviceLevelInfo {
    private final int deviceLevel;

    public DeviceLevelInfo(int deviceLevel) {
        this.deviceLevel = deviceLevel;
    }

    public int getDeviceLevel() {
        return deviceLevel;
    }
}
