/*
 * Defines a BaseFramework built with the name "DetailFramework" and false as its second argument,
 * plus a lazily created shared instance.
 */
package app.detail;

import app.framework.BaseFramework;

public final class DetailFramework extends BaseFramework {
    public DetailFramework() {
        super("DetailFramework", false);
    }

    // 持有单例对象
    public static final class InstanceHolder {
        public static final DetailFramework INSTANCE = new DetailFramework();
    }
}
