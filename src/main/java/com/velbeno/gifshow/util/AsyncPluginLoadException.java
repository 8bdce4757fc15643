package com.velbeno.gifshow.util;

/**
 * A module load that AsyncPluginManager gave up on; the message names the module. It carries no
 * install error code of its own, so the load metrics report -1 for it.
 */
public class AsyncPluginLoadException extends RuntimeException {

    public AsyncPluginLoadException(String message, Throwable cause) {
        super(message, cause);
    }

    public int getCode() {
        return -1;
    }
}
