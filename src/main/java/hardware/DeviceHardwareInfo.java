package hardware;

import android.graphics.Point;
import android.os.Build;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.velbeno.utility.AbiUtil;

/** The device's hardware facts, read once and kept (the request parameters send them). */
public final class DeviceHardwareInfo {

    public static final DeviceHardwareInfo INSTANCE = new DeviceHardwareInfo();

    public static String socName;

    public static String boardPlatform;

    public static String androidOs;

    public static Point screenSize;

    public static String abiType;

    /** The chip's name: the SoC model where the system tells it, else the hardware name. */
    public static final Supplier<String> chipNameSupplier = Suppliers.memoize(() ->
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !Build.UNKNOWN.equals(Build.SOC_MODEL) ? Build.SOC_MODEL : Build.HARDWARE);

    private DeviceHardwareInfo() {
    }

    public double parseDouble(String text, double defaultValue) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    /** The slot of each ABI in the cpu-ABI switch: 1 for 32-bit ARM, 2 for 64-bit ARM. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$velbeno$utility$AbiUtil$Abi = new int[AbiUtil.Abi.values().length];

        static {
            $SwitchMap$com$velbeno$utility$AbiUtil$Abi[AbiUtil.Abi.ARM32.ordinal()] = 1;
            $SwitchMap$com$velbeno$utility$AbiUtil$Abi[AbiUtil.Abi.ARM64.ordinal()] = 2;
        }
    }
}
