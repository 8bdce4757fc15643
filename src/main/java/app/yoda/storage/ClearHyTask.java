package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import sn3.b2_2;

import so3.n0_2;

import ro3.a_2;

/**
 * Clears everything in getHyDao(). ClearDetailTask clears getHyDetailDao() instead. This task
 * catches no exceptions itself.
 */
public final class ClearHyTask extends n0_2 implements a_2 {

    public final YodaStorageManager manager;

    public ClearHyTask(YodaStorageManager yodaStorageManager) {
        super(0);
        this.manager = yodaStorageManager;
    }

    @Override // ro3.a_2
    public Object invoke() {
        invokeBody();
        return b2_2.a;
    }

    public final void invokeBody() {
        if (!PatchProxy.applyVoid(this, ClearHyTask.class, "1")) {
            this.manager.database.getHyDao().clear();
        }
    }
}
