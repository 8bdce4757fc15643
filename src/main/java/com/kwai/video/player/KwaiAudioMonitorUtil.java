/*
 * Tracks the device's music-stream volume and audio output route and copies every change into
 * KsAudioMonitorMirror. setContext must run before the first getInstance, because the constructor
 * reads the volume, the output device, the buffer size and the sample rate. The constructor also
 * registers a volume receiver and, depending on mEnableKwaiAudioDeviceCallback, either a headset
 * and Bluetooth broadcast receiver or an AudioDeviceCallback. Those listeners update currentVolume
 * and currentAudioDeviceDescription and forward a value only when it changes. getDeviceTypeString
 * reduces output routes to the labels "speaker", "headset", "bluetooth" or "unknown".
 */
package com.kwai.video.player;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.kwai.performance.component.manager.receiver.UniversalReceiver;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.player.pragma.DebugLog;

public class KwaiAudioMonitorUtil {

    public BroadcastReceiver volumeReceiver, headsetReceiver;
    public AudioManager audioManager;
    public int currentVolume, maxVolume;
    public String currentAudioDeviceDescription;
    /**
     * Only the first non-null context is kept; later setContext calls cannot replace it.
     */
    public static Context appContext;
    public static KwaiAudioMonitorUtil instance;
    /**
     * Selects one device-tracking mechanism: when true only the AudioDeviceCallback runs, when
     * false only the headset broadcast receiver. The two never both write the description.
     */
    public static boolean mEnableKwaiAudioDeviceCallback = false;

    public AudioDeviceCallback audioDeviceCallback;

    public static void setContext(Context context, boolean bEnableKwaiAudioDeviceCallback) {
        if (appContext == null) {
            appContext = context;
        }

        // Overwritten on every call, but it only affects an instance built after this call,
        // because the constructor reads it once.
        mEnableKwaiAudioDeviceCallback = bEnableKwaiAudioDeviceCallback;
    }

    public void copyVolumeState() {
        if (PatchProxy.applyVoid(this, KwaiAudioMonitorUtil.class, "7")) {
            return;
        }
        KsAudioMonitorMirror.setSystemVolume(currentVolume, maxVolume);
    }

    public void copyDeviceDescription() {
        if (PatchProxy.applyVoid(this, KwaiAudioMonitorUtil.class, "6")) {
            return;
        }
        KsAudioMonitorMirror.setSystemOutputDevice(currentAudioDeviceDescription);
    }

    public final void copyAudioPropertyInfo(int framesPerBuffer, int sampleRate) {
        if (PatchProxy.applyVoidIntInt(KwaiAudioMonitorUtil.class, "8", this, framesPerBuffer, sampleRate)) {
            return;
        }
        KsAudioMonitorMirror.setAudioPropertyInfo(framesPerBuffer, sampleRate);
    }

    /**
     * Synchronized on the class, so the lazy check creates at most one instance. Because the
     * instance is cached, one built before setContext keeps its empty state.
     */
    static synchronized public KwaiAudioMonitorUtil getInstance() {
        Object result = PatchProxy.apply(null, KwaiAudioMonitorUtil.class, "2");
        if (result != PatchProxyResult.class) {
            return (KwaiAudioMonitorUtil) result;
        }
        if (instance == null) {
            instance = new KwaiAudioMonitorUtil();
        }
        return instance;
    }

    public KwaiAudioMonitorUtil() {
        if (PatchProxy.applyVoid(this, KwaiAudioMonitorUtil.class, "1")) {
            return;
        }
        // These defaults equal KsAudioMonitorMirror's, so an instance built without a context
        // changes nothing there.
        currentVolume = -1;
        maxVolume = -1;
        currentAudioDeviceDescription = "unknown";
        // Every step below needs the AudioManager from this context, so without one nothing is
        // read or registered.
        if (appContext == null) {
            return;
        }
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        // Reads run before any receiver is registered, so the mirror gets the current volume and
        // device before change broadcasts start updating them.
        initVolumeInfo();

        initDeviceInfo();
        registerReceivers();
        initAudioPropertyInfo();

        if (mEnableKwaiAudioDeviceCallback) {
            registerAudioDeviceCallback();
        }
    }

    public final void registerReceivers() {
        if (PatchProxy.applyVoid(this, KwaiAudioMonitorUtil.class, "9")) {
            return;
        }
        volumeReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.applyVoidTwoRefs(context, intent, this, getClass(), "1")) {
                    return;
                }
                try {
                    // Only music-stream changes count; a null action throws inside the try and is
                    // only logged.
                    if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")
                            && (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC)) {
                        // A missing extra yields -1, which then becomes the current volume and is
                        // forwarded like any other change.
                        int udpatedVolume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1);
                        // Forwarding only on change keeps repeated broadcasts for the same level
                        // from reaching the mirror.
                        if (currentVolume != udpatedVolume) {
                            currentVolume = udpatedVolume;
                            DebugLog.i("KwaiAudioMonitorUtil", "Volume receiver: volume changed to " + currentVolume);
                            copyVolumeState();
                        }
                    }
                } catch (Exception e) {
                    DebugLog.e("KwaiAudioMonitorUtil", "volume receiver error");
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        UniversalReceiver.register(appContext, volumeReceiver, intentFilter);

        if(!mEnableKwaiAudioDeviceCallback) {
            headsetReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.applyVoidTwoRefs(context, intent, this, getClass(), "1")) {
                        return;
                    }
                    try {
                        if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)
                                || intent.getAction().equals(
                                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                            updateDeviceInfo(intent);
                        }
                    } catch (Exception e) {
                        DebugLog.e("KwaiAudioMonitorUtil", "headset receiver error");
                    }
                }
            };

            IntentFilter headsetIntentFilter = new IntentFilter();
            headsetIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            headsetIntentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            UniversalReceiver.register(appContext, headsetReceiver, headsetIntentFilter);
        }
    }

    public final void initAudioPropertyInfo() {
        if (PatchProxy.applyVoid(this, KwaiAudioMonitorUtil.class, "5")) {
            return;
        }
        try {
            // Below API 23 nothing is read, so the mirror keeps 250 frames and 44100 Hz.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // getProperty returns a string; if it is null or not numeric, parseInt throws and
                // the catch only logs, again leaving the mirror's defaults.
                int framesPerBuffer = Integer.parseInt(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER));
                int sampleRate = Integer.parseInt(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE));
                DebugLog.i("KwaiAudioMonitorUtil", "Init system property: framesPerBuffer: " + framesPerBuffer + " sample_rate:" + sampleRate);
                copyAudioPropertyInfo(framesPerBuffer, sampleRate);
            }
        } catch (Exception e) {
            DebugLog.e("KwaiAudioMonitorUtil", "initPropertyInfo failed");
        }
    }

    public final void initVolumeInfo() {
        if (PatchProxy.applyVoid(this, KwaiAudioMonitorUtil.class, "3")) {
            return;
        }
        try {
            // If either read throws, the fields stay -1 and nothing is forwarded.
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            DebugLog.i("KwaiAudioMonitorUtil", "Init system volume: " + currentVolume + "/" + maxVolume);
            copyVolumeState();
        } catch (Exception e) {
            DebugLog.e("KwaiAudioMonitorUtil", "Init system volume failed");
        }
    }

    /**
     * Returns true for every device, so the loop in initDeviceInfo filters on isSink alone.
     */
    public final boolean isDeviceActive(AudioDeviceInfo device) {
        return true;
    }

    public final void initDeviceInfo() {
        if (PatchProxy.applyVoid(this, KwaiAudioMonitorUtil.class, "4")) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                // Defaults to speaker, and the first Bluetooth or wired sink in list order wins.
                // For outputs [built-in speaker, wired headset, Bluetooth A2DP] the loop stops at
                // the headset and reports "headset".
                currentAudioDeviceDescription = "speaker";
                for (AudioDeviceInfo device : devices) {
                    if (device.isSink() && isDeviceActive(device)) {
                        if ((device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
                                || (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)) {
                            currentAudioDeviceDescription = getDeviceTypeString(device.getType());
                            break;
                        } else if ((device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES)
                                || (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET)) {
                            currentAudioDeviceDescription = getDeviceTypeString(device.getType());
                            break;
                        }
                    }
                }
                DebugLog.i("KwaiAudioMonitorUtil", "Init system device: " + currentAudioDeviceDescription);
                // Forwarded unconditionally, even when the result is still speaker.
                copyDeviceDescription();
            }
        } catch (Exception e) {
            DebugLog.e("KwaiAudioMonitorUtil", "Init system device failed");
        }
    }

    public String getDeviceTypeString(int type) {
        // Below API 23, and for any type not listed in the switch, the label is unknown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch(type) {
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                    return "headset";
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    return "bluetooth";
                case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                    return "speaker";
                default:
                    return  "unknown";
            }
        }
        return "unknown";
    }

    public void updateDeviceInfo(Intent intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, KwaiAudioMonitorUtil.class, "10")) {
            return;
        }
        int state;
        String previous = currentAudioDeviceDescription;
        // Below API 23 the broadcast is ignored entirely, so the description never changes through
        // this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (intent.getAction().equals(
                    BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                // Bluetooth states other than connected and disconnected, such as connecting,
                // leave the description unchanged.
                state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    // Every Bluetooth headset connection is labelled through the A2DP type, giving
                    // bluetooth.
                    currentAudioDeviceDescription = getDeviceTypeString(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
                    DebugLog.i("KwaiAudioMonitorUtil", "device " + currentAudioDeviceDescription);
                } else if (intent.getIntExtra(BluetoothProfile.EXTRA_STATE,
                        -1) == BluetoothProfile.STATE_DISCONNECTED) {
                    currentAudioDeviceDescription = getDeviceTypeString(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
                    DebugLog.i("KwaiAudioMonitorUtil", "device " + currentAudioDeviceDescription);
                }
            } else if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // The plug extra equals 1 when plugged in; any other value, including a missing
                // extra read as -1, falls back to speaker.
                if (intent.getIntExtra("state", -1) == 1) {
                    currentAudioDeviceDescription = getDeviceTypeString(AudioDeviceInfo.TYPE_WIRED_HEADSET);
                    DebugLog.i("KwaiAudioMonitorUtil", "device " + currentAudioDeviceDescription);
                } else {
                    currentAudioDeviceDescription = getDeviceTypeString(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
                    DebugLog.i("KwaiAudioMonitorUtil", "device " + currentAudioDeviceDescription);
                }
            }
            // Reference comparison: every label comes from a string literal, and equal literals
            // are the same interned object, so this detects a real label change.
            if (previous != currentAudioDeviceDescription) {
                DebugLog.i("KwaiAudioMonitorUtil", "Headset receiver: output changed to " + currentAudioDeviceDescription);
                copyDeviceDescription();
            }
        }
    }

    public final void registerAudioDeviceCallback() {
        if (PatchProxy.applyVoid(this, KwaiAudioMonitorUtil.class, "11")) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || audioManager == null ) {
            return;
        }
        audioDeviceCallback = new AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                if (PatchProxy.applyVoidOneRefs(addedDevices, this, getClass(), "1")) {
                    return;
                }
                String previous = currentAudioDeviceDescription;
                // Each matching sink in the batch overwrites the label, so the last wired or
                // Bluetooth sink wins; other device types leave it unchanged.
                for (AudioDeviceInfo device : addedDevices) {
                    if(device.isSink()) {
                        DebugLog.d("KwaiAudioMonitorUtil", "onAudioDevicesAdded type:" + device.getType());
                        switch (device.getType()) {
                            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                                currentAudioDeviceDescription = getDeviceTypeString(AudioDeviceInfo.TYPE_WIRED_HEADSET);
                                break;
                            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                                currentAudioDeviceDescription = getDeviceTypeString(AudioDeviceInfo.TYPE_BLUETOOTH_SCO);
                                break;
                            default:
                                break;
                        }
                    }
                }

                if(previous != currentAudioDeviceDescription) {
                    DebugLog.i("KwaiAudioMonitorUtil", "onAudioDevicesAdded: output changed to " + currentAudioDeviceDescription);
                    copyDeviceDescription();
                }
            }

            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                if (PatchProxy.applyVoidOneRefs(removedDevices, this, getClass(), "2")) {
                    return;
                }
                String previous = currentAudioDeviceDescription;
                for (AudioDeviceInfo device : removedDevices) {
                    if(device.isSink()) {
                        DebugLog.d("KwaiAudioMonitorUtil", "onAudioDevicesRemoved type:" + device.getType());
                        switch (device.getType()) {
                            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                                // Falls back to speaker only if the label before this batch was
                                // headset; removing a wired headset while bluetooth is current
                                // keeps bluetooth.
                                if(previous.equals(getDeviceTypeString(AudioDeviceInfo.TYPE_WIRED_HEADSET))) {
                                    currentAudioDeviceDescription = getDeviceTypeString(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
                                }
                                break;
                            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                                if(previous.equals(getDeviceTypeString(AudioDeviceInfo.TYPE_BLUETOOTH_SCO))) {
                                    currentAudioDeviceDescription = getDeviceTypeString(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                if(previous != currentAudioDeviceDescription) {
                    DebugLog.i("KwaiAudioMonitorUtil", "onAudioDevicesAdded: output changed to " + currentAudioDeviceDescription);
                    copyDeviceDescription();
                }
            }
        };
        // With a null handler, the callbacks arrive on the main looper's thread.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);
    }
}
