package holder;

import kotlin.jvm.functions.Function0;

/** Makes lazy value holders. */
public final class ValueHolders {
    private ValueHolders() {
    }

    /** A holder that asks {@code provider} on the first get() and keeps its answer. */
    public static <T> ValueHolder<T> of(Function0<? extends T> provider) {
        return new ValueHolder<T>() {
            private volatile boolean computed;
            private T value;

            @Override
            public synchronized T get() {
                if (!computed) {
                    value = provider.invoke();
                    computed = true;
                }
                return value;
            }
        };
    }
}
