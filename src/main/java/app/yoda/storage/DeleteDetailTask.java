package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import sn3.b2_2;

import so3.n0_2;

import ro3.a_2;

/**
 * Deletes detail rows for one hyId through getHyDetailDao(), always outright. Delayed delete is
 * consulted only by DeleteByCodeTask and deleteHyIds.
 */
public final class DeleteDetailTask extends n0_2 implements a_2 {
    public final String hyId;

    public final YodaStorageManager manager;

    public DeleteDetailTask(YodaStorageManager yodaStorageManager, String str) {
        super(0);
        this.manager = yodaStorageManager;
        this.hyId = str;
    }

    @Override // ro3.a_2
    public Object invoke() {
        invokeBody();
        return b2_2.a;
    }

    public final void invokeBody() {
        if (!PatchProxy.applyVoid(this, DeleteDetailTask.class, "1")) {
            this.manager.database.getHyDetailDao().delete(this.hyId);
        }
    }
}
