package com.velbeno.experiment;

/**
 * One AB-test assignment as the experiment service hands it out: the group the user is in,
 * whether the experiment is dynamic, and how its exposure is logged.
 */
public class ServiceHolder {
    private final String groupId;
    private final boolean dynamicFlag;
    private final int logPolicy;

    public ServiceHolder(String groupId, boolean dynamicFlag, int logPolicy) {
        this.groupId = groupId;
        this.dynamicFlag = dynamicFlag;
        this.logPolicy = logPolicy;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean getDynamicFlag() {
        return dynamicFlag;
    }

    public int getLogPolicy() {
        return logPolicy;
    }
}
