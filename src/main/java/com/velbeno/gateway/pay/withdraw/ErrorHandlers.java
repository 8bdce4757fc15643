package com.velbeno.gateway.pay.withdraw;

import io.reactivex.functions.Function;

import paymodel.BindResult;

/** Turns a failed bind request into a failed BindResult carrying the error's message. */
public final class ErrorHandlers {
    public static final Function<Throwable, BindResult> ON_ERROR_RETURN = throwable -> BindResult.fail(throwable.getMessage());

    private ErrorHandlers() {
    }
}
