/*
 * Task that deletes the single hy row with the given id through HyDao.delete, ignoring any delete
 * code and the delayed-delete setting.
 */
package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DeleteHyTask extends Lambda implements Function0 {
    public final String hyId;

    public final YodaStorageManager manager;

    public DeleteHyTask(YodaStorageManager yodaStorageManager, String hyIdToDelete) {
        super(0);
        this.manager = yodaStorageManager;
        this.hyId = hyIdToDelete;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        // When applyVoid returns true, PatchProxy has handled the call and the row is not deleted
        // here.
        if (!PatchProxy.applyVoid(this, DeleteHyTask.class, "1")) {
            this.manager.database.getHyDao().delete(this.hyId);
        }
    }
}
