/*
 * Abstract PymkListFragment that logs when the area is shown. After a user is removed, it calls
 * onListEmpty for subclasses whenever the users list has become empty.
 */
package app.rentarel.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.framework.model.user.User;
import com.kwai.framework.model.user.UserItem;
import com.kwai.robust.PatchProxy;

import app.util3.ResUtil;

import pymkitem.PymkItemHolder;

import pymklist.PymkListFragment;

import pymklog.PymkLogger;
import com.kuaishou.llmerchant.R;

public abstract class PymkAreaFragment extends PymkListFragment {

    /**
     * Read once, in pixels, from the pymk_avatar_size dimension when the class is loaded.
     */
    public static final int avatarSize =
            ResUtil.getDimensionPixelSize(R.dimen.pymk_avatar_size);

    public RecyclerView recyclerView;

    @Override
    public void onPymkAreaShown() {
        if (PatchProxy.applyVoid(this, PymkAreaFragment.class, "1")) {
            return;
        }
        // Logging is skipped when PatchProxy handles the PymkListFragment id "15".
        if (!PatchProxy.applyVoid(this, PymkListFragment.class, "15")) {
            PymkLogger.log(PymkListFragment.TAG, "onPymkAreaShown()");
        }
    }

    @Override
    public void onItemBind(UserItem model, PymkItemHolder holder, View itemView) {
        PatchProxy.applyVoidThreeRefs(model, holder, itemView, this, PymkAreaFragment.class, "2");
    }

    @Override
    public void onUserRemoved(UserItem model, User user, int location) {
        if (PatchProxy.applyVoidObjectObjectInt(PymkAreaFragment.class, "3", this, model, user, location)) {
            return;
        }

        // users is checked only after the superclass handling returns.
        super.onUserRemoved(model, user, location);

        // Every removal that leaves users empty triggers onListEmpty, not only the first such
        // removal.
        if (users.isEmpty()) {
            onListEmpty();
        }
    }

    /**
     * Called from onUserRemoved each time a removal leaves users empty.
     */
    public abstract void onListEmpty();
}
