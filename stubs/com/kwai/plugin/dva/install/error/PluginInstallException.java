package com.kwai.plugin.dva.install.error;

/**
 * Stand-in for the plugin host's (Dva) install failure, with the host's error code.
 */
public class PluginInstallException extends Exception {
    private final int code;

    public PluginInstallException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
