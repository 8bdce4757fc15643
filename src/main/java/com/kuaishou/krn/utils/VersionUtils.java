package com.kuaishou.krn.utils;

/**
 * Compares dot-separated numeric versions part by part ("1.10" is above "1.9"; a missing part
 * counts as 0); a null version sorts first. The same comparison as kds.network.KdsNetworkUtils.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    public static int compareVersion(String version1, String version2) {
        if (version1 == null || version2 == null) {
            return version1 == null ? (version2 == null ? 0 : -1) : 1;
        }
        String[] parts = version1.split("\\.");
        String[] otherParts = version2.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int otherPart = i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0;
            if (part != otherPart) {
                return part < otherPart ? -1 : 1;
            }
        }
        return 0;
    }
}
