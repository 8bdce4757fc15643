/*
 * Answers whether Bluetooth is on with a device connected on the A2DP, HEADSET or HEALTH profile,
 * querying the default adapter on each call.
 */
package app.system;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import io.reactivex.disposables.Disposable;

/**
 * 提供蓝牙相关的状态监测和工具方法。
 */
public class BluetoothUtils {
    // 蓝牙状态监测相关
    public static volatile Disposable stateListener;
    public static volatile Boolean cachedConnected;

    /**
     * 检查 A2DP、HEADSET 或 HEALTH 配置下是否有已连接的蓝牙设备。
     *
     * @return 蓝牙已开启且任一上述配置已连接时返回 true，否则返回 false。
     */
    public static boolean isAudioDeviceConnected() {
        // getDefaultAdapter returns null on devices without Bluetooth, which the next check turns
        // into false.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }

        if (adapter.getState() != BluetoothAdapter.STATE_ON) {
            return false;
        }

        // The || chain stops at the first profile reporting STATE_CONNECTED, so later profiles are
        // queried only when earlier ones are not connected.
        return adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED
                || adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                || adapter.getProfileConnectionState(BluetoothProfile.HEALTH) == BluetoothProfile.STATE_CONNECTED;
    }

}
