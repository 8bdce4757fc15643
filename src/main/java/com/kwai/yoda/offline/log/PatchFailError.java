package com.kwai.yoda.offline.log;

/** An offline package that could not be downloaded or updated, with the reason's code. */
public class PatchFailError extends Exception {
    public final NotPatchCodeEnum code;

    public PatchFailError(NotPatchCodeEnum code) {
        this(code, code.name());
    }

    public PatchFailError(NotPatchCodeEnum code, String message) {
        this(code, message, null);
    }

    public PatchFailError(NotPatchCodeEnum code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
