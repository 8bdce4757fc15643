package build;

import android.content.Context;
import android.content.pm.PackageManager;

import env.AppEnvironment;

/** The app build's version name, from the installed package ("" when it cannot be read). */
public final class AppBuildConfig {

    public static final String VERSION_NAME = readVersionName();

    private AppBuildConfig() {
    }

    private static String readVersionName() {
        Context context = AppEnvironment.appContext;
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return "";
        }
    }
}
