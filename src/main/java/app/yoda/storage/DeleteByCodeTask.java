/*
 * Task that removes one hy package row matching both its id and a delete code, either by marking
 * it deleted with a timestamp or by deleting it outright.
 */
package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import core.YodaCore;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DeleteByCodeTask extends Lambda implements Function0 {

    public final String delCode;
    public final YodaStorageManager manager;
    public final String hyId;

    public DeleteByCodeTask(YodaStorageManager yodaStorageManager, String targetHyId, String deleteCode) {
        super(0);
        this.manager = yodaStorageManager;
        this.hyId = targetHyId;
        this.delCode = deleteCode;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        if (!PatchProxy.applyVoid(this, DeleteByCodeTask.class, "1")) {
            // The config flag is read each time the task runs; when delayed delete is on,
            // markDeleted records System.currentTimeMillis() instead of removing the row now.
            if (YodaCore.instance.getConfig().isDelayedDeleteEnabled()) {
                this.manager.database.getHyDao().markDeleted(this.hyId, this.delCode, System.currentTimeMillis());
            } else {
                this.manager.database.getHyDao().deleteWithCode(this.hyId, this.delCode);
            }
        }
    }
}
