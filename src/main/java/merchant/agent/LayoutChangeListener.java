package merchant.agent;

import android.view.View;

import com.kwai.robust.PatchProxy;

/**
 * One-shot check after the first id line is laid out, because its line count is only known then.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final AgentListAdapter.AgentViewHolder holder;
    public final AgentListAdapter adapter;
    public final String text;

    public LayoutChangeListener(AgentListAdapter.AgentViewHolder holder, AgentListAdapter adapter, String str) {
        this.holder = holder;
        this.adapter = adapter;
        this.text = str;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        if (PatchProxy.isSupport(LayoutChangeListener.class) && PatchProxy.applyVoid(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7), Integer.valueOf(i8)}, this, LayoutChangeListener.class, "1")) {
            return;
        }

        // Removed first so it runs once per bind, not on every later layout.
        this.holder.getMerchantId1View().removeOnLayoutChangeListener(this);
        AgentListAdapter adapter = this.adapter;
        AgentListAdapter.AgentViewHolder holder2 = this.holder;
        String text = this.text;
        if (!PatchProxy.applyVoidTwoRefs(holder2, text, adapter, AgentListAdapter.class, "9")) {
            // One line or fewer keeps the single row. More lines move the id to the second line.
            adapter.updateRowVisibility(holder2, holder2.getMerchantId1View().getLineCount() <= 1);
            // The id wrapped: show it on the second line instead.
            if (holder2.getMerchantId1View().getLineCount() > 1) {
                holder2.getMerchantId2View().setText(text);
                holder2.getMerchantId2View().post(new RelayoutRunnable(holder2));
            }
        }
    }
}
