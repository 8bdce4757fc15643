/*
 * TaskType subtype that only redeclares getStage, adding no members.
 */
package app.tordania;

import taskdispatcher.TaskType;

public interface AbsoluteSizeSpanType extends TaskType{
    @Override
    public int getStage();
}
