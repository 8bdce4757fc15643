/*
 * Serializable record of an app's name, package name, package checksum, icon and parsed package
 * name. Getters exist only for the icon, name and package name.
 */
package app.splash2;

import java.io.Serializable;

public class AppInfo implements Serializable {

    /**
     * Fixed so that stored forms still match after the class changes.
     */
    public static final long serialVersionUID = -1912356442116519197L;
    public String mAppName;
    public String mPkgName;
    public String mPackageMd5;
    public String mAppIcon;
    public String mParsedPkgName;

    public String getAppIcon() {
        return mAppIcon;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getPkgName() {
        return mPkgName;
    }
}
