package app.krn.loader;

import android.os.SystemClock;

import com.kuaishou.krn.page.KrnContentView;

import factory.ContainerFactory;
import io.reactivex.Observable;
import startup.KrnInitManager;

/**
 * Waits for the KRN plugin and then hands out the factory of page views. The init times are
 * SystemClock.elapsedRealtime of the first wait and of the plugin's arrival (0 until then).
 */
public final class KrnLoader {
    private static long initStartTime;
    private static long initEndTime;

    private KrnLoader() {
    }

    public static long getInitStartTime() {
        return initStartTime;
    }

    public static long getInitEndTime() {
        return initEndTime;
    }

    public static Observable<ContainerFactory> getInitObservable() {
        if (initStartTime == 0) {
            initStartTime = SystemClock.elapsedRealtime();
        }
        return KrnInitManager.waitForPlugin().map(plugin -> {
            if (initEndTime == 0) {
                initEndTime = SystemClock.elapsedRealtime();
            }
            return (ContainerFactory) KrnContentView::new;
        }).toObservable();
    }
}
