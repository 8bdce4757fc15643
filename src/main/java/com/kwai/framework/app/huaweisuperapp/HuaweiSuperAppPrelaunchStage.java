package com.kwai.framework.app.huaweisuperapp;

/** Whether the system started the app ahead of the user (prelaunch) or the user launched it. */
public enum HuaweiSuperAppPrelaunchStage {
    PRELAUNCH,
    USER_LAUNCH
}
