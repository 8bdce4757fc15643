/*
 * Task type of the primary group, re-declaring TaskType's getStage as abstract.
 */
package app.tordania;

import taskdispatcher.TaskType;

public interface PrimaryStageType extends TaskType {

    @Override
    int getStage();
}
