package app.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * A recycler item's holder with the presenter that shows it: the presenter is created on the
 * item view with the holder, and bound to each item the holder shows.
 */
public class ViewHolderBase extends RecyclerView.ViewHolder {

    @NonNull
    public final PresenterV2 presenter;

    public ViewHolderBase(@NonNull View itemView, @NonNull PresenterV2 presenter) {
        super(itemView);
        this.presenter = presenter;
        presenter.create(itemView);
    }
}
