/*
 * Unchecked exception that keeps its message both as the exception message and in the public msg
 * field.
 */
package com.kwai.music.plugin.exception;

import org.jetbrains.annotations.NotNull;

public final class DataCheckException extends RuntimeException {

    public final String msg;

    public DataCheckException(@NotNull String msg) {
        super(msg);
        this.msg = msg;
    }
}
