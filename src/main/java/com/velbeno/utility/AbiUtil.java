package com.velbeno.utility;

import android.os.Build;

/**
 * Which CPU instruction set the app runs with.
 */
public final class AbiUtil {
    /** The instruction sets the app's native code is built for. */
    public enum Abi {
        ARM32,
        ARM64,
        X86,
        X86_64
    }

    private AbiUtil() {
    }

    /** The ABI this process runs as, or null when it is none of the known ones. */
    public static Abi getAbi() {
        String[] abis = is64Bit() ? Build.SUPPORTED_64_BIT_ABIS : Build.SUPPORTED_32_BIT_ABIS;
        String abi = abis.length > 0 ? abis[0] : "";
        switch (abi) {
            case "arm64-v8a":
                return Abi.ARM64;
            case "armeabi-v7a":
            case "armeabi":
                return Abi.ARM32;
            case "x86_64":
                return Abi.X86_64;
            case "x86":
                return Abi.X86;
            default:
                return null;
        }
    }

    public static boolean is64Bit() {
        return android.os.Process.is64Bit();
    }

    public static String[] getSupportedAbis() {
        return Build.SUPPORTED_ABIS;
    }

    /**
     * True when the preferred ABI is 64-bit ARM.
     */
    public static boolean isArm64() {
        return Build.SUPPORTED_ABIS.length > 0 && "arm64-v8a".equals(Build.SUPPORTED_ABIS[0]);
    }
}
