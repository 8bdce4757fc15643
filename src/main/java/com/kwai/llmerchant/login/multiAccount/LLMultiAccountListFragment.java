/*
 * Fragment that shows the saved accounts in a RecyclerView with an "add account" row at the end.
 * onCreateView copies the token, phone and country code extras from the hosting activity's intent
 * and inflates the layout. onViewCreated binds the back button and list, builds the adapter with a
 * layout manager and scroll listener, and then calls loadAccounts. loadAccounts reads the account
 * list stored through DeviceInfo and moves the current user's account to the top; if that list is
 * missing or empty it takes AccountSwitchTracker's accounts instead. It then appends
 * AddAccountItem and replaces the adapter contents. onClick closes the activity when the back
 * button is tapped.
 */
package com.kwai.llmerchant.login.multiAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import accountmodel.AccountItem;

import layoututil.LayoutInflaterUtil;

import multiaccount.AccountListAdapter;

import listener.AccountListScrollListener;

import accountswitch.AccountSwitchTracker;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.SourceDebugExtension;

import device.DeviceInfo;

@SourceDebugExtension("SMAP\nLLMultiAccountListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LLMultiAccountListFragment.kt\ncom/kwai/llmerchant/login/multiAccount/LLMultiAccountListFragment\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,124:1\n360#2,7:125\n*S KotlinDebug\n*F\n+ 1 LLMultiAccountListFragment.kt\ncom/kwai/llmerchant/login/multiAccount/LLMultiAccountListFragment\n*L\n84#1:125,7\n*E\n")
public final class LLMultiAccountListFragment extends BaseFragment implements View.OnClickListener {

  @Nullable
  public View leftButton;

  @Nullable
  public RecyclerView userList;

  @Nullable
  public AccountListAdapter adapter;

  /**
   * Filled in onCreateView; null when there is no activity, no intent or no such extra. The same
   * holds for phone and countryCode.
   */
  @Nullable
  public String multiToken;

  @Nullable
  public String phone;

  @Nullable
  public String countryCode;

  /**
   * Read by CurrentUserMatcher.
   */
  public static final int defaultPosition = 0;

  @Override
  public int getPageType() {
    return 1;
  }

  @Override
  @Nullable
  public String getPageName() {
    Object result = PatchProxy.apply((Object) this, LLMultiAccountListFragment.class, "9");
    if (result != PatchProxyResult.class) {
      return (String) result;
    } else {
      return super.getPageName();
    }
  }

  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The PatchProxyResult.class sentinel means no patch; any other value is used as the view.
    Object result = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, LLMultiAccountListFragment.class, "1");
    if (result != PatchProxyResult.class) {
      return (View) result;
    } else {
      // Each extra repeats the activity and intent null checks, so a missing one leaves only that
      // field null.
      Activity activity = this.getActivity();
      String extra = null;
      if (activity != null) {
        Intent intent = activity.getIntent();
        if (intent != null) {
          extra = intent.getStringExtra(LLMultiAccountListActivity.multiTokenKey);
        }
      }

      this.multiToken = extra;
      activity = this.getActivity();
      extra = null;
      if (activity != null) {
        Intent intent = activity.getIntent();
        if (intent != null) {
          extra = intent.getStringExtra(LLMultiAccountListActivity.phoneKey);
        }
      }

      this.phone = extra;
      activity = this.getActivity();
      extra = null;
      if (activity != null) {
        Intent intent = activity.getIntent();
        if (intent != null) {
          extra = intent.getStringExtra(LLMultiAccountListActivity.countryCodeKey);
        }
      }

      this.countryCode = extra;
      // attachToRoot is false, so the fragment framework adds the view to the container itself.
      return LayoutInflaterUtil.inflate(inflater, R.layout.multi_account_list_fragment, container, false);
    }
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, LLMultiAccountListFragment.class, "2")) {
      return;
    } else {
      super.onViewCreated(view, savedInstanceState);
      // Both views may be missing from the layout; the null checks below skip work on whichever is
      // absent.
      this.leftButton = view.findViewById(R.id.left_btn);
      this.userList = (RecyclerView) view.findViewById(R.id.userlist);
      View button = this.leftButton;
      if (button != null) {
        button.setOnClickListener((View.OnClickListener) this);
      }

      // This hook can replace the adapter and list setup, but loadAccounts still runs. If the
      // adapter is then null, loadAccounts skips the update.
      if (!PatchProxy.applyVoid((Object) this, LLMultiAccountListFragment.class, "4")) {
        this.adapter = new AccountListAdapter(this);
        RecyclerView recyclerView = this.userList;
        if (recyclerView != null) {
          View contentView = this.getView();
          recyclerView.setLayoutManager(new LinearLayoutManager(contentView != null ? contentView.getContext() : null));
        }

        recyclerView = this.userList;
        if (recyclerView != null) {
          recyclerView.setAdapter(adapter);
        }

        recyclerView = this.userList;
        if (recyclerView != null) {
          // The listener gets this fragment so it can react to scrolling in the account list.
          recyclerView.addOnScrollListener(new AccountListScrollListener(this));
        }
      }
      this.loadAccounts();
    }
  }

  @Override
  public void onClick(@Nullable View v) {
    if (PatchProxy.applyVoidOneRefs(v, this, LLMultiAccountListFragment.class, "3")) {
      return;
    } else {
      Integer viewId;
      if (v != null) {
        viewId = v.getId();
      } else {
        viewId = null;
      }

      // Only the back button is handled; a null view or any other id is ignored.
      if (viewId != null && viewId == R.id.left_btn) {
        Activity activity = this.getActivity();
        if (activity != null) {
          activity.finish();
        }
      }
    }
  }

  public final void loadAccounts() {
    if (PatchProxy.applyVoid((Object) this, LLMultiAccountListFragment.class, "7")) {
      return;
    } else {
      // The list comes back typed through AccountListTypeToken; null or empty falls back to the
      // tracker's accounts.
      List accounts = DeviceInfo.read(new AccountListTypeToken().getType());
      if (accounts != null && !accounts.isEmpty()) {
        CurrentUserMatcher matcher = CurrentUserMatcher.INSTANCE;
        Object result = PatchProxy.applyTwoRefs(accounts, matcher, this, LLMultiAccountListFragment.class, "6");
        // When patched, the result is read and thrown away, and the list keeps its stored order.
        if (result == PatchProxyResult.class) {
          // Move the current user's account to the top of the list
          Iterator iterator = accounts.iterator();

          int index;
          search: {
            // break keeps the index of the first match; a loop that finds none falls through and
            // sets -1.
            for (index = 0; iterator.hasNext(); ++index) {
              Object account = iterator.next();
              if ((Boolean) matcher.invoke(account)) {
                break search;
              }
            }

            index = -1;
          }

          // Example: for [A, B, C] with C current, index is 2 and the list becomes [C, A, B]. An
          // index of 0 or -1 leaves the order unchanged.
          if (index > 0) {
            Object current = accounts.remove(index);
            accounts.add(0, current);
          }
        } else {
          ((Boolean) result).booleanValue();
        }
      } else {
        accounts = AccountSwitchTracker.INSTANCE.getAccounts();
      }

      if (accounts != null) {
        // The add-account row always goes last, after any reordering. The list must be mutable, as
        // it must be for remove and add above.
        accounts.add(new AddAccountItem());
      }

      if (accounts != null && !PatchProxy.applyVoidOneRefs(accounts, this, LLMultiAccountListFragment.class, "8")) {
        AccountListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
          if (PatchProxy.applyVoidOneRefs(accounts, listAdapter, AccountListAdapter.class, "3")) {
            return;
          }

          // The adapter's own list is cleared and refilled rather than replaced, and every row is
          // redrawn.
          listAdapter.accounts.clear();
          listAdapter.accounts.addAll(accounts);
          listAdapter.notifyDataSetChanged();
        }
      }

    }
  }

  public LLMultiAccountListFragment() {
    super();
  }

  /**
   * A field-free marker subtype; the row is recognised by its type, not by any data.
   */
  public static final class AddAccountItem extends AccountItem {
  }
}
