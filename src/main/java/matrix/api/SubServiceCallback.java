package matrix.api;

import android.os.IInterface;

/**
 * Told when the wake sub-service is bound and ready.
 */
public interface SubServiceCallback {
    void onServiceAvailable(IInterface service);
}
