package wolverine;

import com.kwai.library.wolverine.WolverineInitializer;

/**
 * Where the Wolverine library's parts find the host's services: built by WolverineInitializer on
 * first use.
 */
public final class WolverineProvider {

    private static volatile ServiceHolder serviceHolder;

    private WolverineProvider() {
    }

    public static ServiceHolder getServiceHolder() {
        if (serviceHolder == null) {
            synchronized (WolverineProvider.class) {
                if (serviceHolder == null) {
                    serviceHolder = new WolverineInitializer().initWolverine();
                }
            }
        }
        return serviceHolder;
    }
}
