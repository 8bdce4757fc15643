package app.trigger;

import gi.c_2;

/**
 * Plain holder with public mutable fields; any field never set keeps its Java default of zero or
 * false.
 */
public class ActionTriggerConfig {

    @c_2("triggerDelay")
    public int mTriggerDelay;
    @c_2("foregroundDuration")
    public long mForegroundDuration;
    @c_2("actionLike")
    public int mActionLike;
    @c_2("actionFollow")
    public int mActionFollow;
    @c_2("actionCollect")
    public int mActionCollect;
    @c_2("actionPostPhoto")
    public int mActionPostPhoto;
    @c_2("actionPay")
    public int mActionPay;

    @c_2("enableDateTrigger")
    public boolean mEnableDateTrigger;
}
