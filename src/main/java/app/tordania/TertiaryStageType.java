/*
 * Task type of the tertiary group; getStage stays abstract for implementers.
 */
package app.tordania;

import taskdispatcher.TaskType;

public interface TertiaryStageType extends TaskType {
    @Override
    int getStage();
}
