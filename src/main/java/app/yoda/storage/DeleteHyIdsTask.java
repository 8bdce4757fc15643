/*
 * Task that deletes the hy rows whose ids are in the given list with one HyDao.deleteAll call,
 * without the delete-code or delayed-delete handling of YodaStorageManager.deleteHyIds.
 */
package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DeleteHyIdsTask extends Lambda implements Function0 {

    public final YodaStorageManager manager;
    /**
     * This class keeps the list by reference, so changes made to it before the task runs change
     * what is deleted.
     */
    public final List hyIds;

    public DeleteHyIdsTask(YodaStorageManager yodaStorageManager, List idsToDelete) {
        super(0);
        this.manager = yodaStorageManager;
        this.hyIds = idsToDelete;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        if (!PatchProxy.applyVoid(this, DeleteHyIdsTask.class, "1")) {
            this.manager.database.getHyDao().deleteAll(this.hyIds);
        }
    }
}
