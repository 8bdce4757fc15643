package common;

import env.AppEnvironment;

/** The app's strings, formatted with arguments. */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static String string(int resId, Object... formatArgs) {
        return AppEnvironment.getAppContext().getString(resId, formatArgs);
    }
}
