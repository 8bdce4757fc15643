package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import core.YodaCore;

import sn3.b2_2;

import so3.n0_2;

import ro3.a_2;

/**
 * Deletes one hyId matched with delCode.
 */
public final class DeleteByCodeTask extends n0_2 implements a_2 {

    public final String delCode;
    public final YodaStorageManager manager;
    public final String hyId;

    public DeleteByCodeTask(YodaStorageManager yodaStorageManager, String str, String str2) {
        super(0);
        this.manager = yodaStorageManager;
        this.hyId = str;
        this.delCode = str2;
    }

    @Override // ro3.a_2
    public Object invoke() {
        invokeBody();
        return b2_2.a;
    }

    public final void invokeBody() {
        if (!PatchProxy.applyVoid(this, DeleteByCodeTask.class, "1")) {
            // The config is read when the task runs, not when it is built. With delayed delete on,
            // the row is kept and marked with delCode and System.currentTimeMillis(). Otherwise it
            // is removed now.
            if (YodaCore.instance.getConfig().isDelayedDeleteEnabled()) {
                this.manager.database.getHyDao().markDeleted(this.hyId, this.delCode, System.currentTimeMillis());
            } else {
                this.manager.database.getHyDao().deleteWithCode(this.hyId, this.delCode);
            }
        }
    }
}
