/*
 * Holds the last reported system audio state in static fields and forwards each update to
 * PlayerLibraryLoader. Every setter stores and logs its value even when isAemonLoaded is false,
 * but forwards it only when that check is true. The defaults stand until the first update: -1
 * volumes, an "unknown" device, 250 frames per buffer and 44100 Hz.
 */
package com.kwai.video.player;

import com.kwai.robust.PatchProxy;
import com.kwai.video.player.pragma.DebugLog;

public class KsAudioMonitorMirror {
    /**
     * -1 means no volume has been reported yet.
     */
    public static int currentVolume = -1;
    public static int maxVolume = -1;
    public static String currentAudiodeviceDescription = "unknown";

    public static int framePerBuffer = 250;
    public static int sampleRate = 44100;

    public static void setSystemOutputDevice(String deviceDescription) {
        if (PatchProxy.applyVoidOneRefs(deviceDescription, null, KsAudioMonitorMirror.class, "2")) {
            return;
        }
        currentAudiodeviceDescription = deviceDescription;

        DebugLog.i("KsAudioMonitorMirror", "setSystemOutputDevice:" + currentAudiodeviceDescription);

        // The stored value is updated either way; only the hand-off to PlayerLibraryLoader depends
        // on the library being loaded.
        if (PlayerLibraryLoader.isAemonLoaded()) {
            DebugLog.i("KsAudioMonitorMirror", "loaded");
            PlayerLibraryLoader.setCurrentAudiodeviceDescription(currentAudiodeviceDescription);
        }
    }

    public static void setAudioPropertyInfo(int framesPerBuffer, int sampleRate) {
        if (PatchProxy.applyVoidIntInt(KsAudioMonitorMirror.class, "3", null, framesPerBuffer, sampleRate)) {
            return;
        }
        // Class-qualified because the sampleRate parameter shadows the static field; without the
        // qualifier the assignment would only rewrite the parameter.
        KsAudioMonitorMirror.framePerBuffer = framesPerBuffer;
        KsAudioMonitorMirror.sampleRate = sampleRate;

        DebugLog.i("KsAudioMonitorMirror", "setAudioPropertyInfo framePerBuffer:" + framesPerBuffer + ", sampleRate："
                + sampleRate);

        if (PlayerLibraryLoader.isAemonLoaded()) {
            DebugLog.i("KsAudioMonitorMirror", "loaded");
            PlayerLibraryLoader.setAudioPropertyInfo(framesPerBuffer, sampleRate);
        }

    }

    public static void setSystemVolume(int currentVolume, int maxVolume) {
        if (PatchProxy.applyVoidIntInt(KsAudioMonitorMirror.class, "1", null, currentVolume, maxVolume)) {
            return;
        }
        // Qualified for the same reason: both parameters shadow the static fields of the same
        // names.
        KsAudioMonitorMirror.currentVolume = currentVolume;
        KsAudioMonitorMirror.maxVolume = maxVolume;
        DebugLog.i("KsAudioMonitorMirror", "setSystemVolume:" + currentVolume + ", max:" + maxVolume);

        if (PlayerLibraryLoader.isAemonLoaded()) {
            DebugLog.i("KsAudioMonitorMirror", "loaded");
            PlayerLibraryLoader.setSystemVolumeInfo(currentVolume, maxVolume);
        }
    }
}
