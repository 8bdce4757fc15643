/*
 * Runs a list of Interceptor2 in order: proceed calls the interceptor at index and gives it a
 * fresh chain at index + 1, so the walk goes on only while each interceptor calls proceed on the
 * chain it receives.
 */
package interceptor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RealInterceptorChain2 implements Interceptor2.Chain2 {
    public final List<Interceptor2> interceptors;

    public final int index;

    public RealInterceptorChain2(@NotNull List<Interceptor2> mInterceptors, int mIndex) {
        Intrinsics.checkParameterIsNotNull(mInterceptors, "mInterceptors");
        this.interceptors = mInterceptors;
        this.index = mIndex;
    }

    @Override
    public void proceed() {
        int index = this.index;
        List<Interceptor2> interceptors = this.interceptors;
        // Example: with two interceptors, a chain at index 2 throws on proceed, and so does the
        // first proceed on an empty list.
        if (index >= interceptors.size()) {
            throw new AssertionError("mIndex is overflow: " + interceptors.size());
        }
        // The current interceptor receives a chain that points at the next one
        RealInterceptorChain2 next = new RealInterceptorChain2(interceptors, index + 1);
        interceptors.get(index).intercept(next);
    }
}
