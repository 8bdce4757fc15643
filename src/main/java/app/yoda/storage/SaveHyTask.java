/*
 * Task that inserts one hy package item through HyDao.insert and returns Unit, so it can be run
 * wherever a Function0 is taken.
 */
package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import hybrid.HyPackageItem;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SaveHyTask extends Lambda implements Function0 {

    public final YodaStorageManager manager;
    public final HyPackageItem item;

    public SaveHyTask(YodaStorageManager yodaStorageManager, HyPackageItem item) {
        super(0);
        this.manager = yodaStorageManager;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        if (!PatchProxy.applyVoid(this, SaveHyTask.class, "1")) {
            // What happens when an item with the same id already exists is decided by the DAO's
            // insert, not here.
            this.manager.database.getHyDao().insert(this.item);
        }
    }
}
