/*
 * Shows a list of service-staff merchant entries, each with a name, a user id line and a merchant
 * id line. onBindViewHolder fills a row and first puts the merchant id on the single line beside
 * the divider. A LayoutChangeListener then checks after layout whether that text wrapped and, if
 * so, moves it to the second line. The logged-in merchant's row gets its own background and tag
 * and no click listener. Other rows share onItemClickListener and store their position as the view
 * tag.
 */
package merchant.agent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.login.agent.model.ServiceStaffUserListResponse;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import app.util3.ResUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgentListAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show; it starts empty and positions index straight into it. A null entry binds as an
     * empty name and 0 for both ids.
     */
    @NotNull
    public List<ServiceStaffUserListResponse.ServiceStaffUser> users;

    /**
     * Background of the logged-in merchant's row; both colors are read once in the constructor.
     */
    public int selfBackgroundColor;
    public int itemBackgroundColor;

    /**
     * Attached to every row except the logged-in merchant's; when it is null, those rows get no
     * click handler.
     */
    @Nullable
    public View.OnClickListener onItemClickListener;

    public AgentListAdapter() {
        if (PatchProxy.applyVoid(this, AgentListAdapter.class, "1")) {
            return;
        }
        users = new ArrayList<>();
        selfBackgroundColor = ResUtil.getColor(R.color.agent_self_background);
        itemBackgroundColor = ResUtil.getColor(R.color.agent_item_background);
    }


    @Override
    public int getItemCount() {
        Object result = PatchProxy.apply(this, AgentListAdapter.class, "7");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return users.size();
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Object result = PatchProxy.applyObjectInt(AgentListAdapter.class, "5", this, parent, viewType);
        AgentViewHolder holder;
        if (result != PatchProxyResult.class) {
            holder = (AgentViewHolder) result;
        } else {
            // Inflated without attaching, because RecyclerView adds the item view itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.agent_list_item, parent, false);
            holder = new AgentViewHolder(itemView);
        }
        return holder;
    }

    // Single row: first merchant id line with divider; otherwise the id goes to the second line.
    public final void updateRowVisibility(AgentViewHolder holder, boolean needSingleRow) {
        if (PatchProxy.applyVoidObjectBoolean(AgentListAdapter.class, "10", this, holder, needSingleRow)) {
            return;
        }
        holder.dividerView.setVisibility(needSingleRow ? View.VISIBLE : View.GONE);
        holder.getMerchantId1View().setVisibility(needSingleRow ? View.VISIBLE : View.GONE);
        holder.getMerchantId2View().setVisibility(needSingleRow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        AgentViewHolder holder = (AgentViewHolder) viewHolder;
        if (PatchProxy.applyVoidObjectInt(AgentListAdapter.class, "6", this, holder, i)) {
            return;
        }
        // A position outside the current list binds nothing and leaves the holder as it was.
        if (i < 0 || i >= users.size()) {
            return;
        }
        ServiceStaffUserListResponse.ServiceStaffUser nameUser = users.get(i);
        holder.nameView.setText(nameUser != null ? nameUser.merchantName : null);
        // Stores the position as the row's tag, where the shared click listener can read it.
        holder.itemView.setTag(i);
        ServiceStaffUserListResponse.ServiceStaffUser staffUser = users.get(i);

        if (!PatchProxy.applyVoidTwoRefs(holder, staffUser, this, AgentListAdapter.class, "8")) {
            // A null entry shows 0 for both ids, for example "商家id：0".
            holder.kwaiIdView.setText("快手id：" + (staffUser != null
                    ? staffUser.merchantUserId
                    : 0L));
            String text = "商家id：" + ((staffUser != null) ? staffUser.merchantId : 0L);
            // Every bind starts in single-row mode, and the layout listener switches to two rows
            // only if the id wraps.
            updateRowVisibility(holder, true);
            holder.getMerchantId1View().getViewTreeObserver()
                    .addOnGlobalLayoutListener(EmptyLayoutListener.instance);
            // The listener removes itself on its first call, so each bind runs one line-count
            // check; it is registered before setText.
            holder.getMerchantId1View().addOnLayoutChangeListener(new LayoutChangeListener(holder, this, text));
            holder.getMerchantId1View().setText(text);
        }

        // Background, listener and tag are set in both branches because holders are reused across
        // positions.
        boolean isCurrentMerchant = (users.get(i) != null) && users.get(i).loginUser;
        if (isCurrentMerchant) {
            holder.itemView.setOnClickListener((View.OnClickListener) null);
            holder.itemView.setBackgroundColor(selfBackgroundColor);
            holder.getCurrentMerchantTag().setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setOnClickListener(onItemClickListener);
            holder.itemView.setBackgroundColor(itemBackgroundColor);
            holder.getCurrentMerchantTag().setVisibility(View.GONE);
        }
    }

    /**
     * Holds a row's views, looked up once per inflated item; every id must exist in
     * agent_list_item.
     */
    public static final class AgentViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView nameView;
        @NotNull
        public final TextView kwaiIdView;
        @NotNull
        public final TextView merchantId1View;
        @NotNull
        public final TextView merchantId2View;
        @NotNull
        public final View dividerView;
        @NotNull
        public final View currentMerchantTagView;

        public AgentViewHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.agent_name);
            this.nameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.agent_kwaiid);
            this.kwaiIdView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.agent_merchantid1);
            this.merchantId1View = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.agent_merchantid2);
            this.merchantId2View = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.agent_divider);
            this.dividerView = findViewById5;
            View findViewById6 = itemView.findViewById(R.id.agent_current_merchant_tag);
            this.currentMerchantTagView = findViewById6;
        }

        @NotNull
        public final TextView getMerchantId1View() {
            return merchantId1View;
        }

        @NotNull
        public final TextView getMerchantId2View() {
            return merchantId2View;
        }

        @NotNull
        public final View getCurrentMerchantTag() {
            return currentMerchantTagView;
        }
    }
}
