package com.velbeno.gifshow.page.cost;

import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

import stagetrace.InternalTrace;
import stagetrace.Stage;
import stagetrace.StageRegistry;
import stagetrace.StageTraceDefaults;

/**
 * One registry's trace: the begin and end time of each stage, by stage name, and extra values. It
 * is bound to the first owner it is attached to; its pinned decors are told then.
 */
public final class InternalTraceImpl implements InternalTrace {
    public final StageRegistry registry;
    public final StageTracePinProcessor pinProcessor;
    public final ServiceHolder serviceHolder;
    public LifecycleOwner owner;
    public final Map<String, long[]> stages = new LinkedHashMap<>();
    public final Map<String, String> extras = new LinkedHashMap<>();

    public InternalTraceImpl(StageRegistry registry) {
        this.registry = registry;
        this.pinProcessor = new StageTracePinProcessor(registry);
        this.serviceHolder = new ServiceHolder(registry);
    }

    @Override
    public String getName() {
        return registry.getKey();
    }

    @Override
    public LifecycleOwner getOwner() {
        return owner;
    }

    @Override
    public boolean isAttached() {
        return owner != null;
    }

    @Override
    public void attachTo(LifecycleOwner owner) {
        this.owner = owner;
        for (ServiceHolder.Decor decor : pinProcessor.decors) {
            decor.onAttach(owner);
        }
    }

    @Override
    public synchronized void begin(Stage stage) {
        StageTraceDefaults.begin(this, stage);
    }

    @Override
    public synchronized void begin(Stage stage, long time) {
        stages.put(stage.getName(), new long[] {time, -1});
    }

    @Override
    public synchronized void end(Stage stage) {
        StageTraceDefaults.end(this, stage);
    }

    /** Ends a stage; one that never began (READY is only ended) keeps its end alone. */
    @Override
    public synchronized void end(Stage stage, long time) {
        long[] times = stages.get(stage.getName());
        if (times != null) {
            times[1] = time;
        } else {
            stages.put(stage.getName(), new long[] {-1, time});
        }
    }

    @Override
    public synchronized void appendExtra(String key, String value) {
        extras.put(key, value);
    }

    /** Forgets the recorded stages and extras and the owner. */
    @Override
    public synchronized void clean() {
        stages.clear();
        extras.clear();
        owner = null;
    }

    /** Drops the stages recorded so far. */
    @Override
    public synchronized void abort() {
        stages.clear();
    }
}
