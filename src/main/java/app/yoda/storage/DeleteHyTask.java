package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import sn3.b2_2;

import so3.n0_2;

import ro3.a_2;

/**
 * Always deletes one hyId outright, whatever the delayed-delete setting. DeleteByCodeTask may only
 * mark the row deleted instead.
 */
public final class DeleteHyTask extends n0_2 implements a_2 {
    public final String hyId;

    public final YodaStorageManager manager;

    public DeleteHyTask(YodaStorageManager yodaStorageManager, String str) {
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
        if (!PatchProxy.applyVoid(this, DeleteHyTask.class, "1")) {
            this.manager.database.getHyDao().delete(this.hyId);
        }
    }
}
