/*
 * Reacts to visibility values from an RxJava stream and runs the fragment's deferred
 * initialization when a true value arrives. It does so only if lazy init is enabled and
 * mInitialized is still false.
 */
package app.fragment;

import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class FragmentVisibilityConsumer implements Consumer {
    public final LazyInitSupportedFragment fragment;

    public FragmentVisibilityConsumer(LazyInitSupportedFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        LazyInitSupportedFragment fragment = this.fragment;
        // A non-Boolean value fails this cast, and a null value fails at booleanValue below.
        Boolean it = (Boolean) obj;
        int initState = LazyInitSupportedFragment.sInitState;
        // A null fragment passed to the constructor fails here, before the emitted value is even
        // looked at.
        Objects.requireNonNull(fragment);
        // Run the deferred initialization once the fragment becomes visible.
        if (it.booleanValue()) {
            // Repeated true emissions call performLazyInit only while mInitialized stays false;
            // false emissions do nothing at all.
            if (fragment.mLazyInitEnabled.get().booleanValue() && !fragment.mInitialized) {
                fragment.performLazyInit();
            }
        }
    }
}
