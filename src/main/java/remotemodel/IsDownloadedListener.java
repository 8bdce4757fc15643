/*
 * Completion callback that CustomRemoteModelManager.b attaches to its check task. It records the
 * Boolean result, together with zzlm.CUSTOM, in a k3_2 and logs the resulting event through the
 * manager's logger field under zzld.REMOTE_MODEL_IS_DOWNLOADED.
 */
package remotemodel;

import bg.k3_2;
import bg.q3_2;
import bg.y7_2;

import com.google.android.gms.internal.mlkit_common.h5_2;
import com.google.android.gms.internal.mlkit_common.zzld;
import com.google.android.gms.internal.mlkit_common.zzlm;

import java.util.Objects;

// Logs whether a custom remote model is already downloaded once the check completes.
public final class IsDownloadedListener implements jg.d_2 {
    public final CustomRemoteModelManager manager;

    public IsDownloadedListener(CustomRemoteModelManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(com.google.android.gms.tasks.c_2 task) {
        CustomRemoteModelManager manager = this.manager;
        Objects.requireNonNull(manager);
        // The value from task.k() is cast and unboxed, so a null result here would throw
        // NullPointerException.
        boolean isDownloaded = (Boolean) task.k();
        h5_2 logger = manager.logger;
        q3_2 event = new q3_2();
        k3_2 modelStatus = new k3_2();
        modelStatus.b(zzlm.CUSTOM);
        modelStatus.a(isDownloaded);
        event.g(modelStatus.c());
        logger.d(y7_2.a(event), zzld.REMOTE_MODEL_IS_DOWNLOADED);
    }
}
