/*
 * Task that writes a new install mode for one hy package id through HyDao.updateInstallMode and
 * returns Unit.
 */
package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class InstallHyTask extends Lambda implements Function0 {

    public final YodaStorageManager manager;
    public final String hyId;
    /**
     * No range check is done here; the value is handed to the DAO exactly as given.
     */
    public final int installMode;

    public InstallHyTask(YodaStorageManager yodaStorageManager, String targetHyId, int mode) {
        super(0);
        this.manager = yodaStorageManager;
        this.hyId = targetHyId;
        this.installMode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        // Skipped when PatchProxy handles the call.
        if (!PatchProxy.applyVoid(this, InstallHyTask.class, "1")) {
            this.manager.database.getHyDao().updateInstallMode(this.hyId, this.installMode);
        }
    }
}
