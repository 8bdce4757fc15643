/*
 * Shared singleton task type whose stage is the primary default, -2, which stagesMatch compares as
 * 2 by absolute value.
 */
package app.tordania;

import org.jetbrains.annotations.NotNull;

import taskdispatcher.PageDurationCalculator;

public final class SecondaryStage extends PageDurationCalculator implements PrimaryStageType {

    @NotNull
    public static final SecondaryStage instance = new SecondaryStage();

    @Override
    public int getStage() {
        return PrimaryStageHelper.defaultStage(this);
    }
}
