/*
 * Singleton task type built on PageDurationCalculator; getStage returns whatever
 * ForegroundColorSpan2.getPriority computes for this shared instance.
 */
package app.tordania;

import org.jetbrains.annotations.NotNull;

import taskdispatcher.PageDurationCalculator;

public final class PrimaryStage extends PageDurationCalculator implements ForegroundColorSpanType {

    @NotNull
    public static final PrimaryStage instance = new PrimaryStage();

    @Override
    public int getStage() {
        return ForegroundColorSpan2.getPriority(this);
    }
}
