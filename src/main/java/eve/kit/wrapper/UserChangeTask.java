/*
 * Runnable that passes a user switch from fromUid to toUid to the feature center held in
 * EveManager.featureCenter. Both uids must be non-null or run throws before reaching the feature
 * center.
 */
package eve.kit.wrapper;

import com.kwai.robust.PatchProxy;
import com.kwai.sdk.eve.EveManager;
import com.kwai.sdk.eve.internal.featurecenter.EveFeatureCenter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UserChangeTask implements Runnable {

    public final String fromUid;
    public final String toUid;

    public UserChangeTask(String previousUid, String newUid) {
        this.fromUid = previousUid;
        this.toUid = newUid;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, UserChangeTask.class, "1")) {
            return;
        }
        EveManager eveManager = EveManager.INSTANCE;
        String fromUid = this.fromUid;
        String toUid = this.toUid;

        Objects.requireNonNull(eveManager);
        // Returns early when PatchProxy reports true for EveManager's key "26", so onUserChange is
        // never called.
        if (PatchProxy.applyVoidTwoRefs(fromUid, toUid, eveManager, EveManager.class, "26")) {
            return;
        }

        // A null uid given to the constructor is not caught there; it throws here once run
        // executes.
        Intrinsics.checkNotNullParameter(fromUid, "fromUid");
        Intrinsics.checkNotNullParameter(toUid, "toUid");

        EveFeatureCenter eveFeatureCenter = EveManager.featureCenter;
        // featureCenter must be set before this task runs. When it is null, Intrinsics.throwUninitializedPropertyAccessException is called
        // before onUserChange.
        if (eveFeatureCenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureCenter");
        }

        // Reached only with a non-null feature center, because the branch above throws.
        eveFeatureCenter.onUserChange(fromUid, toUid);
    }
}
