package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import java.util.List;

import sn3.b2_2;

import so3.n0_2;

import ro3.a_2;

/**
 * Deletes every id in the list with one DAO call. It ignores delayed delete and delete codes,
 * which the manager's deleteHyIds honours.
 */
public final class DeleteHyIdsTask extends n0_2 implements a_2 {

    public final YodaStorageManager manager;
    public final List hyIds;

    public DeleteHyIdsTask(YodaStorageManager yodaStorageManager, List list) {
        super(0);
        this.manager = yodaStorageManager;
        this.hyIds = list;
    }

    @Override // ro3.a_2
    public Object invoke() {
        invokeBody();
        return b2_2.a;
    }

    public final void invokeBody() {
        if (!PatchProxy.applyVoid(this, DeleteHyIdsTask.class, "1")) {
            this.manager.database.getHyDao().deleteAll(this.hyIds);
        }
    }
}
