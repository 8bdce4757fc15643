/*
 * Holds an int count given to the constructor and returns it from getCount; when the patch check
 * intercepts construction, the field keeps its default of 0.
 */
package app.yoda.cache;

import com.kwai.robust.PatchProxy;

import counter.BaseCounter;

public final class CounterHolder extends BaseCounter {
    public int count;

    public CounterHolder(int count) {
        if (PatchProxy.applyVoidInt(CounterHolder.class, "1", this, count)) {
            return;
        }
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }
}
