/*
 * Runnable that takes the callback stored under tag in the callback map of Spring.INSTANCE,
 * removes it, and invokes it with false.
 */
package app.spring.effort;

import com.kwai.lib.Spring;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SpringCallbackRemover implements Runnable {

    public final String tag;

    public SpringCallbackRemover(String callbackTag) {
        this.tag = callbackTag;
    }

    @Override
    public final void run() {
        String callbackTag = this.tag;
        Intrinsics.checkNotNullParameter(callbackTag, "$tag");
        Spring spring = Spring.INSTANCE;
        if (spring.getCallbacks().containsKey(callbackTag)) {
            // Removal happens before invocation, so one registration is invoked at most once even
            // if this runnable runs again; a null entry is skipped.
            Function1<Boolean, Unit> remove = (Function1) spring.getCallbacks().remove(callbackTag);
            if (remove != null) {
                remove.invoke(Boolean.FALSE);
            }
        }
    }
}
