/*
 * Task type of the quaternary group; getStage stays abstract for implementers.
 */
package app.tordania;

import taskdispatcher.TaskType;

public interface QuaternaryStageType extends TaskType {
    @Override
    int getStage();
}
