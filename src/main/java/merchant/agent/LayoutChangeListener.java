/*
 * Runs once after a bound row lays out. It checks whether the merchant id text fits on one line in
 * the first id view. If the text wraps, it switches the row to two-row mode and moves the text to
 * the second id view.
 */
package merchant.agent;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final AgentListAdapter.AgentViewHolder holder;
    public final AgentListAdapter adapter;
    public final String text;

    public LayoutChangeListener(AgentListAdapter.AgentViewHolder holder, AgentListAdapter adapter, String merchantIdText) {
        this.holder = holder;
        this.adapter = adapter;
        this.text = merchantIdText;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.isSupport(LayoutChangeListener.class) && PatchProxy.applyVoid(new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)}, this, LayoutChangeListener.class, "1")) {
            return;
        }

        // Removing itself first means later layouts of the same view do not repeat the check or
        // post another relayout.
        this.holder.getMerchantId1View().removeOnLayoutChangeListener(this);
        AgentListAdapter adapter = this.adapter;
        AgentListAdapter.AgentViewHolder viewHolder = this.holder;
        String text = this.text;
        if (!PatchProxy.applyVoidTwoRefs(viewHolder, text, adapter, AgentListAdapter.class, "9")) {
            adapter.updateRowVisibility(viewHolder, viewHolder.getMerchantId1View().getLineCount() <= 1);
            // The id wrapped: show it on the second line instead.
            if (viewHolder.getMerchantId1View().getLineCount() > 1) {
                viewHolder.getMerchantId2View().setText(text);
                // The relayout is posted so that it runs after the current layout pass, once the
                // second view holds the new text.
                viewHolder.getMerchantId2View().post(new RelayoutRunnable(viewHolder));
            }
        }
    }
}
