package app.env;

import android.app.Application;

/**
 * The running application, for code that has no context of its own; null until the Application
 * has started.
 */
public final class AppEnvironment {
    public static Application application;

    private AppEnvironment() {
    }
}
