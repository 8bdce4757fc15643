/*
 * Checks BluetoothUtils.isAudioDeviceConnected against the shadow Bluetooth adapter, and
 * ReceiverUnregisterTask against the shadow application's registered receivers.
 */
package app.system;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.kwai.performance.component.manager.receiver.UniversalReceiver;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class BluetoothUtilsTest {

    @Test
    public void connectedHeadsetCountsOnlyWhileBluetoothIsOn() {
        ShadowBluetoothAdapter adapter = Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter());
        adapter.setEnabled(true);
        // Enabled and STATE_ON are both set, so the later switch to TURNING_OFF is the only change
        // that decides the last check.
        adapter.setState(BluetoothAdapter.STATE_ON);
        // Bluetooth is on but no headset is connected, so the answer is false.
        assertFalse(BluetoothUtils.isAudioDeviceConnected());
        adapter.setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        assertTrue(BluetoothUtils.isAudioDeviceConnected());
        // The headset is still connected; the adapter state change alone is enough to turn the
        // answer false.
        adapter.setState(BluetoothAdapter.STATE_TURNING_OFF);
        assertFalse(BluetoothUtils.isAudioDeviceConnected());
    }

    @Test
    public void unregisterTaskDropsTheReceiverSetLater() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AtomicReference<BroadcastReceiver> ref = new AtomicReference<>();
        // The task is built while the reference is still empty. It has to read the reference when
        // it runs, not when it is created.
        ReceiverUnregisterTask task = new ReceiverUnregisterTask(app, ref);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        // The receiver is registered through UniversalReceiver, yet running the task removes it
        // from the application.
        UniversalReceiver.register(app, receiver, new IntentFilter("x"));
        ref.set(receiver);
        task.run();
        assertFalse(Shadows.shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("x")));
        // A second run, with the receiver already gone, must not throw.
        task.run();
    }
}
