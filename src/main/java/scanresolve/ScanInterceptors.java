package scanresolve;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The interceptors that QRCodePluginImpl.startScan asks, in the order they were added. */
public final class ScanInterceptors {
    public static final List<ScanParamInterceptor> interceptors = new CopyOnWriteArrayList<>();

    private ScanInterceptors() {
    }
}
