package com.kwai.chat.components.utils;

/** Turns text into a name that every file system accepts. */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /** The text with each path separator, reserved or control character replaced by '_'. */
    public static String toFileName(String text) {
        StringBuilder name = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            name.append(c < 0x20 || "\\/:*?\"<>|".indexOf(c) >= 0 ? '_' : c);
        }
        return name.toString();
    }
}
