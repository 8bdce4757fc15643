package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import hybrid.HyPackageItem;

import sn3.b2_2;

import so3.n0_2;

import ro3.a_2;

/**
 * Inserts one item through getHyDao().insert. What happens when the item already exists depends on
 * the DAO's conflict rule, which this task does not set.
 */
public final class SaveHyTask extends n0_2 implements a_2 {

    public final YodaStorageManager manager;
    public final HyPackageItem item;

    public SaveHyTask(YodaStorageManager yodaStorageManager, HyPackageItem item) {
        super(0);
        this.manager = yodaStorageManager;
        this.item = item;
    }

    @Override // ro3.a_2
    public Object invoke() {
        invokeBody();
        return b2_2.a;
    }

    public final void invokeBody() {
        if (!PatchProxy.applyVoid(this, SaveHyTask.class, "1")) {
            this.manager.database.getHyDao().insert(this.item);
        }
    }
}
