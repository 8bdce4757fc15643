package appinfo;

/**
 * What the app tells about itself and the device to the services that ask (promotion tag, device
 * info and bits, permissions, switches, visitor mode).
 */
public interface AppInfoService {

    String getPromoteTag();

    String getDeviceInfo();

    boolean isLocationAllowed(String biz);

    String getSolteDorFlag();

    int getParamType();

    String getDeviceBit();

    long getDeviceBitTime();

    boolean isStargateEnabled();

    boolean isHomeSwitchOn();

    String getVisitorMode();
}
