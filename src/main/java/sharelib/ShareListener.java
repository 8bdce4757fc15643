package sharelib;

import app.share3.ShareConfiguration;
import model.Panel;

/** Told how a share went: shared through a panel element, or failed as a whole or for one element. */
public interface ShareListener {

    default void onShared(ShareConfiguration conf, Panel.OperationInfo element) {
    }

    default void onError(ShareConfiguration conf, Throwable error) {
        DefaultImpls.onError(this, conf, error);
    }

    default void onElementError(ShareConfiguration conf, Panel.OperationInfo element, Throwable error) {
    }

    /** The default bodies, for implementations that call them by name. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** A failed share is not reported further by default. */
        public static void onError(ShareListener listener, ShareConfiguration conf, Throwable error) {
        }
    }
}
