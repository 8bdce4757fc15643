package com.kwai.video.player;

/**
 * The player's audio engine library (aemon) and the audio state handed to it. Until the library
 * is loaded, isAemonLoaded() is false and nothing may be forwarded.
 */
public final class PlayerLibraryLoader {
    private static volatile boolean aemonLoaded;

    static {
        try {
            System.loadLibrary("aemon");
            aemonLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            aemonLoaded = false;
        }
    }

    private PlayerLibraryLoader() {
    }

    public static boolean isAemonLoaded() {
        return aemonLoaded;
    }

    public static native void setCurrentAudiodeviceDescription(String deviceDescription);

    public static native void setAudioPropertyInfo(int framesPerBuffer, int sampleRate);

    public static native void setSystemVolumeInfo(int currentVolume, int maxVolume);
}
