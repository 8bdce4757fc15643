/*
 * Runnable that PerformanceDispatcher posts after a level change. It delivers the level held in
 * the pair's second slot to every subscriber, logging before and after.
 */
package app.perf2;

import java.util.Iterator;

import perfapi.LevelObserver;
import perfapi.LowestLevel;

import perflog.PerfLogger;

import kotlin.Pair;

public final class LevelNotifier implements Runnable {
    public final PerformanceDispatcher dispatcher;
    public final Pair levelPair;

    @Override
    public final void run() {
        // The logs read the dispatcher's live currentLevel, which a later refresh may already have
        // changed, while observers receive the level captured in the pair.
        PerfLogger.INSTANCE.log("wpl_dynamic_performance_dispatch", "start with level {" + this.dispatcher.currentLevel + "}");
        Iterator iterator = this.dispatcher.subscribers.iterator();
        while (iterator.hasNext()) {
            ((LevelObserver) iterator.next()).onLevelChanged((LowestLevel) this.levelPair.getSecond());
        }
        PerfLogger.INSTANCE.log("wpl_dynamic_performance_dispatch", "end with level {" + this.dispatcher.currentLevel + "}");
    }

    public LevelNotifier(PerformanceDispatcher performanceDispatcher, Pair pair) {
        this.dispatcher = performanceDispatcher;
        this.levelPair = pair;
    }
}
