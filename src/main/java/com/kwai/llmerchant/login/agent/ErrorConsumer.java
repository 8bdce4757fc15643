/*
 * Shows a toast when an Rx stream fails, using the error's message or a fixed fallback text when
 * the message is null, under the token-expired string resource. The shared INSTANCE is the error
 * handler for the fragment's token exchange.
 */
package com.kwai.llmerchant.login.agent;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;

import toast.ToastHelper;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(throwable, this, ErrorConsumer.class, "1")) {
            return;
        }
        ToastHelper.makeText(
                R.string.ks_login_token_expired,
                throwable.getMessage() == null
                        ? "\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55"
                        : throwable.getMessage());
    }
}
