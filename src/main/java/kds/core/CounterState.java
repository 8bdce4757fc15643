/*
 * Holds a mutable count and an active flag; the constructor sets the count from its argument and
 * marks the state active, unless the proxy call handles construction first.
 */
package kds.core;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.JvmOverloads;

public final class CounterState {

    public int count;

    public boolean active;

    @JvmOverloads
    public CounterState(int initialCount) {
        if(PatchProxy.applyVoidIntBoolean(CounterState.class, "1", this,
                initialCount,true)) {
            // Returning here leaves count at 0 and active false, the Java field defaults.
            return;
        }
        this.count = initialCount;
        active = true;
    }
}
