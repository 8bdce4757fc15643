/*
 * PlayerControl that also exposes a RecyclerView and notification of item changes by position.
 */
package app.nsr.view;

import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerControl;

public interface RecyclerHost extends PlayerControl {
    RecyclerView getRecyclerView();
    void notifyItemChanged(int pos);
}
