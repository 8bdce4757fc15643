package launch;

import com.kwai.framework.app.huaweisuperapp.HuaweiSuperAppPrelaunchStage;

/** How this run of the app was started: by the user or prelaunched, cold or warm. */
public final class LaunchStageHelper {

    public static volatile HuaweiSuperAppPrelaunchStage prelaunchStage = HuaweiSuperAppPrelaunchStage.USER_LAUNCH;

    /** True until the process has shown its first screen once. */
    public static volatile boolean coldLaunch = true;

    private LaunchStageHelper() {
    }

    public static HuaweiSuperAppPrelaunchStage getPrelaunchStage() {
        return prelaunchStage;
    }

    public static boolean isColdLaunch() {
        return coldLaunch;
    }
}
