package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import sn3.b2_2;

import so3.n0_2;

import ro3.a_2;

/**
 * Writes installMode for one hyId through updateInstallMode. The int is passed through without any
 * range check, so the allowed values are set by the DAO and its readers.
 */
public final class InstallHyTask extends n0_2 implements a_2 {

    public final YodaStorageManager manager;
    public final String hyId;
    public final int installMode;

    public InstallHyTask(YodaStorageManager yodaStorageManager, String str, int i) {
        super(0);
        this.manager = yodaStorageManager;
        this.hyId = str;
        this.installMode = i;
    }

    @Override // ro3.a_2
    public Object invoke() {
        invokeBody();
        return b2_2.a;
    }

    public final void invokeBody() {
        if (!PatchProxy.applyVoid(this, InstallHyTask.class, "1")) {
            this.manager.database.getHyDao().updateInstallMode(this.hyId, this.installMode);
        }
    }
}
