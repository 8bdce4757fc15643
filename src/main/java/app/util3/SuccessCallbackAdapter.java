/*
 * Kotlin Function1 that casts its argument to DynamicModuleListener, calls onSuccess with the int
 * it was built with and returns Unit.
 */
package app.util3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessCallbackAdapter implements Function1 {

    public final int value;

    @Override
    public final Object invoke(Object obj) {
        int i = this.value;
        // An argument of another type throws ClassCastException here.
        DynamicModuleListener listener = (DynamicModuleListener) obj;
        listener.onSuccess(i);
        return Unit.INSTANCE;
    }

    public SuccessCallbackAdapter(int success) {
        this.value = success;
    }
}
