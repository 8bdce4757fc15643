/*
 * Posted by LayoutChangeListener onto the second merchant id view; when run, it asks that view to
 * lay out again with the text it was just given.
 */
package merchant.agent;

import com.kwai.robust.PatchProxy;

public final class RelayoutRunnable implements Runnable {
    public final AgentListAdapter.AgentViewHolder holder;

    public RelayoutRunnable(AgentListAdapter.AgentViewHolder agentViewHolder) {
        this.holder = agentViewHolder;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, RelayoutRunnable.class, "1")) {
            return;
        }
        holder.getMerchantId2View().requestLayout();
    }
}
