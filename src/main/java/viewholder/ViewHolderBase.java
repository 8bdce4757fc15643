package viewholder;

import android.view.View;

import listing.PageAdapter;

/** Base of the paging view holders: the item view and the owner of the page state it shows. */
public abstract class ViewHolderBase {
    /** Owns a paged list's state; its position serves as the page cursor. */
    public interface StateOwner extends PageAdapter.PageCursor {
    }

    public final View itemView;
    public final StateOwner stateOwner;

    protected ViewHolderBase(View itemView, StateOwner stateOwner) {
        this.itemView = itemView;
        this.stateOwner = stateOwner;
    }
}
