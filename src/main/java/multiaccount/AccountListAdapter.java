/*
 * Binds the multi-account switcher list, one AccountItem per row from accounts. The add-account
 * item gets a fixed label and icon. The current user's row shows a selected mark and has no click
 * action. Every other row can be clicked to switch accounts through AccountItemClickListener or
 * deleted through AccountDeleteClickListener. The adapter keeps the owning fragment so callbacks
 * such as AccountSwitchCallback can reload accounts or navigate from it. Each override first
 * consults PatchProxy and runs its own body only when PatchProxy does not take over.
 */
package multiaccount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import accountmodel.AccountItem;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.multiAccount.LLMultiAccountListFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountListAdapter extends RecyclerView.Adapter {

    // 静态类
    public static final class AccountListAdapterCompanion {
        public AccountListAdapterCompanion() {}

        public AccountListAdapterCompanion(DefaultConstructorMarker marker) {}
    }

    @NotNull
    public static final AccountListAdapterCompanion Companion = new AccountListAdapterCompanion(null);

    /**
     * Backing list for the rows, empty at construction. getItemCount reports its size unless
     * PatchProxy supplies a count.
     */
    @NotNull
    public List<AccountItem> accounts;

    /**
     * May be null; AccountSwitchCallback then skips both the reload and the navigation.
     */
    @Nullable
    public LLMultiAccountListFragment fragment;

    @Nullable
    public View.OnClickListener onAddAccountClick;

    /**
     * Caches the five child views of one account row, each looked up once when the row is
     * inflated. Every lookup is checked for null, so a layout lacking any of these ids fails when
     * the holder is created rather than at bind time.
     */
    public static final class AccountViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final TextView nameView;

        @NotNull
        public final KwaiBindableImageView iconView;

        @NotNull
        public final View selectedView;

        @NotNull
        public final View agentTagView;

        @NotNull
        public final View deleteView;

        @NotNull
        public final TextView getNameView() {
            return this.nameView;
        }

        @NotNull
        public final KwaiBindableImageView getIconView() {
            return this.iconView;
        }

        @NotNull
        public final View getSelectedView() {
            return this.selectedView;
        }

        @NotNull
        public final View getAgentTagView() {
            return this.agentTagView;
        }

        @NotNull
        public final View getDeleteView() {
            return this.deleteView;
        }

        public AccountViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View nameFound = itemView.findViewById(R.id.user_name);
            Intrinsics.checkNotNullExpressionValue(nameFound, "findViewById(...)");
            this.nameView = (TextView) nameFound;
            View iconFound = itemView.findViewById(R.id.user_icon);
            Intrinsics.checkNotNullExpressionValue(iconFound, "findViewById(...)");
            this.iconView = (KwaiBindableImageView) iconFound;
            View selectedFound = itemView.findViewById(R.id.current_selected);
            Intrinsics.checkNotNullExpressionValue(selectedFound, "findViewById(...)");
            this.selectedView = selectedFound;
            View agentTagFound = itemView.findViewById(R.id.agent_tag);
            Intrinsics.checkNotNullExpressionValue(agentTagFound, "findViewById(...)");
            this.agentTagView = agentTagFound;
            View deleteFound = itemView.findViewById(R.id.account_del);
            Intrinsics.checkNotNullExpressionValue(deleteFound, "findViewById(...)");
            this.deleteView = deleteFound;
        }
    }

    @Nullable
    public final LLMultiAccountListFragment getFragment() {
        return this.fragment;
    }

    public AccountListAdapter(@Nullable LLMultiAccountListFragment fragment) {
        if (PatchProxy.applyVoidOneRefs(fragment, this, AccountListAdapter.class, "1")) {
            return;
        }
        this.fragment = fragment;
        this.accounts = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object result = PatchProxy.applyObjectInt(AccountListAdapter.class, "5", this, parent, viewType);
        AccountViewHolder accountViewHolder;
        if (result != PatchProxyResult.class) {
            accountViewHolder = (AccountViewHolder) result;
        } else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflating with attachToRoot false lets the RecyclerView attach the row itself. The
            // parent only supplies layout params.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_list_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            accountViewHolder = new AccountViewHolder(inflate);
        }
        return accountViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
        if (PatchProxy.applyVoidObjectInt(AccountListAdapter.class, "6", this, accountViewHolder, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(accountViewHolder, "holder");
        // A position outside getItemCount is ignored, and the holder keeps whatever it showed
        // before.
        if (!(position >= 0 && position < getItemCount())) {
            return;
        }
        // PatchProxy may supply the item for this position. Otherwise the list is read with its
        // own bounds check, giving null when the position exceeds accounts.size(). That can only
        // happen when getItemCount was supplied separately.
        Object applyInt = PatchProxy.applyInt(AccountListAdapter.class, "4", this, position);
        AccountItem account;
        if (applyInt != PatchProxyResult.class) {
            account = (AccountItem) applyInt;
        } else if (position >= 0 && position < this.accounts.size()) {
            account = this.accounts.get(position);
        } else {
            account = null;
        }
        // The add-account entry is an AccountItem subclass stored in the same list. Its row hides
        // the agent, selected and delete views and returns before any account-specific binding.
        if (account instanceof LLMultiAccountListFragment.AddAccountItem) {
            accountViewHolder.getNameView().setText("添加账号");
            KwaiBindableImageView iconView = accountViewHolder.getIconView();
            if (iconView != null) {
                iconView.bindUrl("https://images.example/add_account.png");
            }
            accountViewHolder.itemView.setOnClickListener(this.onAddAccountClick);
            accountViewHolder.getAgentTagView().setVisibility(View.GONE);
            accountViewHolder.getSelectedView().setVisibility(View.GONE);
            accountViewHolder.getDeleteView().setVisibility(View.GONE);
            accountViewHolder.itemView.setOnClickListener(new AddAccountClickListener(this));
            return;
        }
        // A null account leaves the name text null.
        accountViewHolder.getNameView().setText(account != null ? account.mNickName : null);
        // Only an empty avatar list falls back to the single avatar url
        boolean avatarsEmpty = true;
        CDNUrl[] mAvatars;
        // Traces: two avatars make avatarsEmpty false, and bindUrls gets both. A null avatar array
        // also makes it false, but nothing is bound below. Only an empty array, on a non-null
        // account, falls through to the single mAvatar url.
        if (account == null || (mAvatars = account.mAvatars) == null || mAvatars.length != 0) {
            avatarsEmpty = false;
        }
        if (!avatarsEmpty) {
            if (account != null) {
                CDNUrl[] avatars = account.mAvatars;
                if (avatars != null) {
                    accountViewHolder.getIconView().bindUrls(avatars);
                }
            }
        } else {
            // Reached only with a non-null account whose avatar array is empty, so account cannot
            // be null here.
            String avatarUrl = account.mAvatar;
            if (avatarUrl != null) {
                KwaiBindableImageView iconView = accountViewHolder.getIconView();
                if (iconView != null) {
                    iconView.bindUrl(avatarUrl);
                }
            }
        }
        // The tag is shown only when the current user
        // reports this row's id as an agent.
        accountViewHolder.getAgentTagView().setVisibility(QCurrentUser.ME.isAgent(account != null ? account.mUserId : null) ? View.VISIBLE : View.GONE);
        // A row whose id equals the current user's id is the active account: it gets no click
        // action and no delete button. TextUtils.equals treats two nulls as equal, so a null row
        // id matches a null current id.
        if (TextUtils.equals(account != null ? account.mUserId : null, QCurrentUser.ME.getId())) {
            accountViewHolder.itemView.setOnClickListener(null);
            accountViewHolder.getSelectedView().setVisibility(View.VISIBLE);
            accountViewHolder.getDeleteView().setVisibility(View.GONE);
        } else {
            // Both listeners are recreated on every bind, so a recycled holder never acts on the
            // account it showed before.
            accountViewHolder.itemView.setOnClickListener(new AccountItemClickListener(account, this));
            accountViewHolder.getSelectedView().setVisibility(View.GONE);
            accountViewHolder.getDeleteView().setVisibility(View.VISIBLE);
            accountViewHolder.getDeleteView().setOnClickListener(new AccountDeleteClickListener(account, this));
        }
    }

    @Override
    public int getItemCount() {
        // A PatchProxy result, when present, must be a Number; its int value replaces the list
        // size.
        Object result = PatchProxy.apply(this, AccountListAdapter.class, "7");
        return result != PatchProxyResult.class ? ((Number) result).intValue() : this.accounts.size();
    }
}
