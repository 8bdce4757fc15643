/*
 * A view holder that owns one presenter. It initialises the presenter on the item view at
 * construction and forwards each bind to it along with itself, while recycle, attach and detach do
 * nothing.
 */
package presenter.adapter;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import listitem.ListItem;

public class PresenterViewHolder extends listholder.ItemViewHolder {

    @androidx.annotation.NonNull
    public final PresenterV2 presenter;

    public PresenterViewHolder(View itemView, @androidx.annotation.NonNull PresenterV2 presenter) {
        super(itemView);
        this.presenter = presenter;
        presenter.init(itemView);
    }

    @Override
    public void bind(ListItem item, int position) {
        presenter.bind(item, this);
    }

    @Override
    public void onRecycle() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
