package app.rx.util;

import android.content.Context;

import albumkit.AlbumInitializer;
import config.RxConfiguration;
import env.AppEnvironment;
import utils.SystemInfo;

/** The album library's process-wide state: whether it has been set up, and with which context. */
public final class RxUtil {
    public static final RxUtil INSTANCE = new RxUtil();

    /** The library's settings. */
    public static RxConfiguration mConfiguration = new RxConfiguration();

    private Context context;

    private RxUtil() {
    }

    public boolean isInitialized() {
        return context != null;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Sets the library up with the app context when nothing has yet. */
    public void ensureInitialized() {
        if (!isInitialized()) {
            AlbumInitializer.init(AppEnvironment.getAppContext(), SystemInfo.get());
        }
    }

    public RxConfiguration.Reporter getReporter() {
        return mConfiguration.reporter;
    }

    public String getTag() {
        return mConfiguration.tag;
    }
}
