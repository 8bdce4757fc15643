/*
 * Turns a DynamicPerformanceEvaluator into a level provider that re-evaluates when element types
 * change. The constructor registers itself as refresher on the type evaluators, runs a first
 * evaluation and only then marks itself initialized. Each onTypeChanged records the type and,
 * unless a refresh is already pending, posts the refresher after coolDownMillis. The refresher
 * evaluates, reports, stores the new score and level, and posts a LevelNotifier only when the
 * level changed. Every evaluation passes through reportEvaluation before the fields are updated,
 * so reports carry the previous values as the last ones. release cancels pending work and closes
 * the evaluators.
 */
package app.perf2;

import com.kwai.library.wolverine.entity.ElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import dynamic.performance.DynamicPerformanceEvaluator;
import dynamic.performance.NotStaticEvaluatorFilter;

import evaluation.PerformanceOptions;
import evaluation.TypePerformanceEvaluator;

import metrics.PerformanceItem;
import metrics.PerformanceResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import perfapi.LevelObserver;
import perfapi.LevelProvider;
import perfapi.LowestLevel;
import perfapi.PerformanceRefresher;

import perfexec.TaskDispatcher;

import perflog.LogFormatter;
import perflog.PerfLogger;

import perfmodel.EvaluationReport;

import perfreport.PerfReporter;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class PerformanceDispatcher<L extends LowestLevel<L>> implements PerformanceRefresher, LevelProvider<L> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "wpl_dynamic_performance_dispatcher";
    private static final String WoL_PERFORMANCE_KEY = "wolverine_performance_evaluator";
    /**
     * True from the moment a refresh is posted until the refresher starts, so onTypeChanged keeps
     * at most one refresh pending.
     */
    public final AtomicBoolean coolingDown;
    public final long coolDownMillis;
    /**
     * The last type given to onTypeChanged. While it is null, reports include every item.
     */
    public ElementType currentType;
    public L currentLevel;
    public Integer currentScore;
    public final DynamicPerformanceEvaluator<L> evaluator;
    public boolean initialized;
    /**
     * Id of the previous report, passed into the next EvaluationReport to chain them. It is null
     * before the first report and stays unchanged when a report is skipped.
     */
    public String lastReportId;
    public final Runnable refresher;
    public boolean released;
    public final HashSet<LevelObserver<L>> subscribers;

    public PerformanceDispatcher(@NotNull DynamicPerformanceEvaluator<L> dynamicPerformanceEvaluator, long delayMillis) {
        Intrinsics.checkNotNullParameter(dynamicPerformanceEvaluator, "evaluator");
        this.evaluator = dynamicPerformanceEvaluator;
        this.subscribers = new HashSet();
        this.coolingDown = new AtomicBoolean(false);
        // Clamped to at least 50 ms: a delay of 20 gives 50, and 300 stays 300.
        this.coolDownMillis = delayMillis > 50L ? delayMillis : 50L;
        this.refresher = new Runnable() {
            @Override
            public final void run() {
                PerformanceDispatcher<L> performanceDispatcher = PerformanceDispatcher.this;
                // Cleared before evaluating, so a type change that arrives during this run
                // schedules another refresh instead of being lost.
                performanceDispatcher.coolingDown.getAndSet(false);
                PerfLogger perfLogger = PerfLogger.INSTANCE;
                perfLogger.log(TAG, "refresh start");
                Pair<List<PerformanceItem>, PerformanceResult<L>> pair = performanceDispatcher.evaluator.evaluate();
                // Reported before the fields change, so the report compares against the old score
                // and level.
                performanceDispatcher.reportEvaluation(pair);
                Pair<Integer, L> levelPair = TuplesKt.to(pair.getSecond().getWeightedScore(), pair.getSecond().getLevel());
                Integer lastScore = performanceDispatcher.currentScore;
                int newScore = levelPair.getFirst().intValue();
                if (lastScore == null || lastScore != newScore) {
                    performanceDispatcher.currentScore = levelPair.getFirst();
                }
                // Only a real level change notifies observers; a score change alone just updates
                // currentScore.
                if (((LowestLevel)levelPair.getSecond()).compareTo(performanceDispatcher.getCurrentLevel()) != 0) {
                    performanceDispatcher.currentLevel = levelPair.getSecond();
                    // Observers are called from the posted LevelNotifier, not inside this refresh.
                    TaskDispatcher.INSTANCE.post(new LevelNotifier(performanceDispatcher, levelPair));
                }
                perfLogger.log(TAG, "refresh end");
            }
        };
        PerfLogger.INSTANCE.log(TAG, "init:" + this.toString());
        Intrinsics.checkNotNullParameter(this, "refresher");
        List<TypePerformanceEvaluator<?>> list = dynamicPerformanceEvaluator.typePerformanceEvaluators;
        PerformanceOptions performanceOptions = dynamicPerformanceEvaluator.options;
        // With no options, every type evaluator calls back here. With options, the selected
        // evaluators are registered first.
        register: {
            if (performanceOptions == null) {
                Iterator<TypePerformanceEvaluator<?>> iterator = list.iterator();
                while (iterator.hasNext()) {
                    iterator.next().setRefresher((PerformanceRefresher)((Object)this));
                }
            } else {
                List<TypePerformanceEvaluator<?>> selected = performanceOptions.select(list);
                if (!selected.isEmpty()) {
                    Iterator<TypePerformanceEvaluator<?>> iterator = selected.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().setRefresher((PerformanceRefresher)((Object)this));
                    }
                    // If the selected evaluators alone reach the lowest level, the others are dropped.
                    if (dynamicPerformanceEvaluator.evaluateWith(selected).getSecond().getLevel().compareTo(dynamicPerformanceEvaluator.lowestLevel) == 0) {
                        // removeAll mutates the evaluator's own list, so later evaluate and
                        // release calls see the shortened list. The unselected evaluators are then
                        // never registered.
                        CollectionsKt.removeAll(list, new NotStaticEvaluatorFilter(selected));
                        break register;
                    }
                }
                // Reached when the selection is empty or its level is not the lowest. Every
                // evaluator not in selected is registered too, so with list [A, B, C] and selected
                // [A], A and then B and C all call back.
                Iterable<TypePerformanceEvaluator<?>> iterable = list;
                Collection collection = new ArrayList();
                Iterator<TypePerformanceEvaluator<?>> candidateIterator = iterable.iterator();
                while (candidateIterator.hasNext()) {
                    TypePerformanceEvaluator<?> candidate = candidateIterator.next();
                    if (selected.contains(candidate)) continue;
                    collection.add(candidate);
                }
                Iterator<TypePerformanceEvaluator<?>> iterator = ((ArrayList)collection).iterator();
                while (iterator.hasNext()) {
                    iterator.next().setRefresher((PerformanceRefresher)((Object)this));
                }
            }
        }
        // The first evaluation runs with currentType null and no stored score, so its report holds
        // all items and no previous score.
        Pair<List<PerformanceItem>, PerformanceResult<L>> pair = dynamicPerformanceEvaluator.evaluate();
        this.reportEvaluation(pair);
        this.currentScore = pair.getSecond().getWeightedScore();
        this.currentLevel = pair.getSecond().getLevel();
        // Set last, so onTypeChanged ignores type changes that evaluators signal during
        // construction.
        this.initialized = true;
    }

    @Override
    @NotNull
    public L getCurrentLevel() {
        // Logs on every read, including the internal reads made by reportEvaluation and the
        // refresher.
        PerfLogger.INSTANCE.log(TAG, "getCurrentLevel:" + this.currentLevel);
        return this.currentLevel;
    }

    @Override
    @Nullable
    public Integer getCurrentScore() {
        // Also logged on every read; the value is null only until the constructor's first
        // evaluation is stored.
        PerfLogger.INSTANCE.log(TAG, "getCurrentScore:" + this.currentScore);
        return this.currentScore;
    }

    public final ElementType getCurrentType() {
        PerfLogger.INSTANCE.log(TAG, "getCurrentTypeCausingCalculate:" + this.currentType);
        return this.currentType;
    }

    @Override
    public void release() {
        PerfLogger.INSTANCE.log(TAG, "release:" + this.toString());
        // Drops a refresh that is still waiting. Subscribers and evaluators are then let go, and
        // the released flag blocks later type changes and adds.
        TaskDispatcher.INSTANCE.cancel(this.refresher);
        this.subscribers.clear();
        for (TypePerformanceEvaluator<?> typePerformanceEvaluator : this.evaluator.typePerformanceEvaluators) {
            typePerformanceEvaluator.close();
        }
        this.released = true;
    }

    @Override
    public void onTypeChanged(@NotNull ElementType elementType) {
        Intrinsics.checkNotNullParameter(elementType, "type");
        if (this.released) return;
        if (!this.initialized) return;
        // The type is recorded even when a refresh is pending, so the refresh reports the latest
        // type. With a 50 ms cool-down, changes at 0, 20 and 40 ms give one refresh at about 50
        // ms, using the type from 40 ms.
        this.currentType = elementType;
        if (this.coolingDown.compareAndSet(false, true)) {
            TaskDispatcher.INSTANCE.postDelayed(this.refresher, this.coolDownMillis);
            return;
        }
        PerfLogger.INSTANCE.log(TAG, "coolDownStatus true");
    }

    public final void reportEvaluation(Pair<? extends List<PerformanceItem>, PerformanceResult<L>> pair) {
        // Parameters are logged for every evaluation, before any filtering below.
        PerfLogger.INSTANCE.logParams(WoL_PERFORMANCE_KEY, MapsKt.mapOf(TuplesKt.to("biz", this.evaluator.getPriority()), TuplesKt.to("element", pair.getFirst()), TuplesKt.to("current_type", this.getCurrentType()), TuplesKt.to("last_score", this.getCurrentScore()), TuplesKt.to("current_score", pair.getSecond().getWeightedScore()), TuplesKt.to("last_level", this.getCurrentLevel()), TuplesKt.to("current_level", pair.getSecond().getLevel())));
        ElementType type = this.getCurrentType();
        List<PerformanceItem> items;
        if (type != null) {
            // Only the item of the type that triggered the evaluation is reported.
            Iterator<PerformanceItem> iterator = pair.getFirst().iterator();
            PerformanceItem matched;
            while (true) {
                if (!iterator.hasNext()) {
                    matched = null;
                    break;
                }
                PerformanceItem it = iterator.next();
                if (type != it.getType()) continue;
                matched = it;
                break;
            }
            // When no item has the current type, nothing is reported and lastReportId stays as it
            // was.
            if (matched == null) {
                return;
            }
            if ((items = CollectionsKt.listOf(matched)) == null) {
                items = pair.getFirst();
            }
        } else {
            items = pair.getFirst();
        }
        String reportId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(reportId, "UUID.randomUUID().toString()");
        EvaluationReport<L> report = new EvaluationReport<>(this.evaluator.getPriority(), reportId, this.lastReportId, items);
        Integer lastScore = this.getCurrentScore();
        int weightedScore = pair.getSecond().getWeightedScore();
        // Score fields are filled only when there is no previous score or the score differs. Level
        // fields are filled only when, in addition, the level differs from the stored one. For
        // example, a score change from 70 to 85 with the level unchanged sets the scores only.
        if (lastScore == null || weightedScore != lastScore) {
            report.setLastScore(lastScore);
            report.setCurrentScore(pair.getSecond().getWeightedScore());
            L lastLevel = this.getCurrentLevel();
            if (!pair.getSecond().getLevel().equal(lastLevel)) {
                report.setLastLevel(lastLevel);
                report.setCurrentLevel(pair.getSecond().getLevel());
            }
        }
        String key = "wolverine_performance_evaluator";
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(report, "value");
        // Formatting and reporting failures are logged and swallowed, so an evaluation never fails
        // because of reporting.
        try {
            String logString = LogFormatter.toLogString(report);
            Intrinsics.checkNotNullExpressionValue(logString, "value.toLogString()");
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(logString, "value");
            PerfLogger.INSTANCE.log(key, logString);
            PerfReporter.getInstance().report(key, logString);
        }
        catch (Exception exception) {
            PerfLogger.INSTANCE.logError(key, exception);
        }
        // Updated even when reporting threw, so the next report still links to this id.
        this.lastReportId = reportId;
    }

    @Override
    public void removeObserver(@NotNull LevelObserver<L> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.subscribers.remove(observer);
    }

    @Override
    public void addObserver(@NotNull LevelObserver<L> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // After release, adds are ignored and the observer is not called.
        if (this.released) {
            return;
        }
        // Repeat adds keep a single entry but still receive the current level immediately.
        if (!this.subscribers.contains(observer)) {
            this.subscribers.add(observer);
        }
        observer.onLevelChanged(this.currentLevel);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
