/*
 * Lists the staff accounts the user can log in as, with a search box for filtering by keyword.
 * onCreateView reads changeAccount, multiToken, phone and countryCode from the host activity's
 * intent. onViewCreated wires up the views and then either loads the list at once or, when
 * changeAccount is TRUE, first exchanges for a new multi-account token and stores it in
 * multiToken. The list comes from a lazily built ServiceStaffUserListPager. Its data listener
 * calls refreshStaffData, which toggles the empty view and replaces the adapter's users.
 */
package com.kwai.llmerchant.login.agent;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastHelper;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.login.agent.model.ServiceStaffUserListResponse;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.agent.userlist.AgentListScrollListener;
import app.agent.userlist.SearchEditorActionListener;
import app.agent.userlist.SearchTextWatcher;
import app.agent.userlist.ServiceStaffUserListPager;
import app.agent.userlist.StaffItemListener;

import io.reactivex.functions.Consumer;

import java.util.List;

import merchant.account.SharedInstance;
import merchant.account.StaffListPresenter;
import merchant.agent.AgentListAdapter;

import app.login2.LoginResultData;

import login3.LoginApiProvider;

import app.login3.LoginHelper;
import app.util3.RxDisposableUtils;

import response.ResponseMapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import util.CollectionUtils;
import util.StringUtils;
import util.ActivityUtils;

import pagelist.PageList;
import pagelist.Refreshable;

import contextutil.ContextUtils;
import layoututil.LayoutInflaterUtil;

public final class LLAgentUserListFragment extends BaseFragment implements View.OnClickListener {

    public View leftButton;

    public EditText searchEditText;

    public ImageView searchClearButton;

    public RecyclerView recyclerView;

    public View emptyContainer;

    public KwaiImageView emptyImage;

    public AgentListAdapter adapter;

    /**
     * Boxed so it has three states: null when the intent has no data URI, otherwise the parsed
     * query flag. Code compares it with Boolean.TRUE, so null behaves like false.
     */
    public Boolean changeAccount;

    /**
     * Starts as the intent extra; onViewCreated replaces it with the exchanged token when
     * changeAccount is TRUE.
     */
    public String multiToken;

    public String phone;

    public String countryCode;

    /**
     * Built once by getListRequest from the field values at that moment. In the change-account
     * path it is first built only after multiToken has been replaced.
     */
    public ServiceStaffUserListPager listRequest;

    /**
     * Kept so onDestroyView can dispose the token request if the view goes away before the request
     * finishes.
     */
    private Disposable tokenDisposable;

    @Override
    @Nullable
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Object apply = PatchProxy.applyThreeRefs(
                inflater, container, savedInstanceState, this, LLAgentUserListFragment.class, "1");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        Activity activity = getActivity();
        // Example: a data URI carrying changeAccount=true gives TRUE; a URI without that parameter
        // gives FALSE; an intent with no data URI gives null.
        changeAccount =
                activity != null && activity.getIntent() != null && activity.getIntent().getData() != null
                        ? activity.getIntent()
                        .getData()
                        .getBooleanQueryParameter(LLAgentListActivity.CHANGE_ACCOUNT_PARAM, false)
                        : null;
        Activity tokenSourceActivity = getActivity();
        multiToken =
                tokenSourceActivity != null && tokenSourceActivity.getIntent() != null
                        ? tokenSourceActivity.getIntent().getStringExtra(LLAgentListActivity.KEYS.getMultiTokenKey())
                        : null;
        Activity phoneSourceActivity = getActivity();
        phone =
                phoneSourceActivity != null && phoneSourceActivity.getIntent() != null
                        ? phoneSourceActivity.getIntent().getStringExtra(LLAgentListActivity.KEYS.getPhoneKey())
                        : null;
        Activity countryCodeSourceActivity = getActivity();
        countryCode =
                countryCodeSourceActivity != null && countryCodeSourceActivity.getIntent() != null
                        ? countryCodeSourceActivity.getIntent().getStringExtra(LLAgentListActivity.KEYS.getCountryCodeKey())
                        : null;
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return LayoutInflaterUtil.inflate(inflater, R.layout.kslivestream_fragment_staff_list, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, LLAgentUserListFragment.class, "2")) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        leftButton = view.findViewById(R.id.left_btn);
        recyclerView = view.findViewById(R.id.agent_userlist);
        emptyContainer = view.findViewById(R.id.agent_list_empty_container);
        emptyImage = view.findViewById(R.id.agent_list_empty);
        if (leftButton != null) {
            leftButton.setOnClickListener(this);
        }
        initEditText(view);
        initRecyclerView();
        // Null and FALSE both take the direct path and load with an empty keyword.
        if (!Intrinsics.areEqual(changeAccount, Boolean.TRUE)) {
            loadStaffList("");
        } else {
            // Exchange the multi-account token before loading the list
            SharedInstance sharedInstance = SharedInstance.INSTANCE;
            // A non-PatchProxyResult value from PatchProxy replaces the token request outright.
            Object tokenApply = PatchProxy.apply(sharedInstance, SharedInstance.class, "4");
            Observable tokenObservable;
            if (tokenApply != PatchProxyResult.class) {
                tokenObservable = (Observable) tokenApply;
            } else if (LoginHelper.INSTANCE.isLoggedIn(Boolean.TRUE)) {
                tokenObservable = LoginApiProvider.getBidLoginApi().multiAccountChangeToken("syvora.merchant.api");
            } else {
                tokenObservable = LoginApiProvider.getSyvoRaApi().multiAccountChangeToken("syvora.merchant.api");
            }
            // ResponseMapper turns the raw response into the LoginResultData handled below.
            // Failures in the request or in the mapping go to ErrorConsumer.INSTANCE, which shows
            // a toast and leaves the list unloaded.
            tokenDisposable = tokenObservable
                    .map(new ResponseMapper<>())
                    .subscribe(
                            new Consumer() {
                                @Override
                                public void accept(Object o) {
                                    LoginResultData loginResultData = (LoginResultData) o;
                                    if (PatchProxy.applyVoidOneRefs(
                                            loginResultData, this, getClass(), "1")) {
                                        return;
                                    }
                                    // An empty token stops here: a toast shows the server message
                                    // or a fixed fallback, and no list is loaded.
                                    if (StringUtils.isEmpty(loginResultData.getMultiUserToken())) {
                                        ToastHelper.makeText(
                                                R.string.ks_login_token_expired,
                                                loginResultData.mErrorMsg == null
                                                        ? "\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55"
                                                        : loginResultData.mErrorMsg);
                                        return;
                                    }
                                    // The token is stored before loading, so the pager, built on
                                    // first use, receives the new value.
                                    multiToken = loginResultData.mMultiUserToken;
                                    loadStaffList("");
                                }
                            },
                            ErrorConsumer.INSTANCE);
        }
    }

    @Override
    public int getCategory() {
        return 1;
    }

    @Override
    public void onDestroyView() {
        // Disposing before the view is torn down stops the token callback from calling
        // loadStaffList afterwards.
        RxDisposableUtils.disposeQuietly(tokenDisposable);
        super.onDestroyView();
    }

    @Override
    public void onClick(@Nullable View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, LLAgentUserListFragment.class, "3")) {
            return;
        }
        // A null view maps to a null id, which matches neither branch, so the click is ignored.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.left_btn) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (valueOf != null && valueOf.intValue() == R.id.search_clear) {
            if (searchEditText != null) {
                // Clearing the text fires the text watcher added in initEditText, just as typed
                // edits do.
                searchEditText.setText("");
            }
        }
    }

    private void initEditText(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, LLAgentUserListFragment.class, "4")) {
            return;
        }
        searchClearButton = view.findViewById(R.id.search_clear);
        if (searchClearButton != null) {
            searchClearButton.setOnClickListener(this);
        }
        searchEditText = view.findViewById(R.id.search_content);
        EditText editText = searchEditText;
        if (editText != null) {
            editText.addTextChangedListener(new SearchTextWatcher(this));
        }
        EditText searchInput = searchEditText;
        if (searchInput != null) {
            searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        }
    }

    public final void hideKeyboard() {
        if (PatchProxy.applyVoid(this, LLAgentUserListFragment.class, "6")) {
            return;
        }
        // Resolves the hosting activity from the context; if none is found, the keyboard is left
        // as it is.
        Activity activity = ContextUtils.findActivity(getContext());
        if (activity != null) {
            ActivityUtils.hideSoftInput(activity);
        }
    }

    private void initRecyclerView() {
        if (PatchProxy.applyVoid(this, LLAgentUserListFragment.class, "5")) {
            return;
        }

        adapter = new AgentListAdapter();
        StaffItemListener itemListener = new StaffItemListener(this);
        // The click listener is assigned directly only when PatchProxy does not handle the
        // adapter's setter.
        if (!PatchProxy.applyVoidOneRefs(itemListener, adapter, AgentListAdapter.class, "2")) {
            adapter.onItemClickListener = itemListener;
        }
        if (recyclerView != null) {
            // onViewCreated has already received the view by this point, so getView returns it and
            // its context is used.
            recyclerView.setLayoutManager(new LinearLayoutManager(getView() != null ? getView().getContext() : null));
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new AgentListScrollListener(this));
        }
    }

    public final void loadStaffList(@Nullable String keyword) {
        if (PatchProxy.applyVoidOneRefs(keyword, this, LLAgentUserListFragment.class, "8")) {
            return;
        }
        if (recyclerView != null) {
            // Each call creates a new StaffListPresenter with the list and this fragment; the
            // instance is not kept.
            new StaffListPresenter(recyclerView, this);
        }
        // getListRequest builds the pager on its first call, so the keyword is set on the same
        // instance that is refreshed below.
        ServiceStaffUserListPager pager = getListRequest();
        if (pager != null) {
            pager.keyword = keyword;
        }
        Refreshable request = getListRequest();
        if (request != null) {
            request.refresh();
        }
    }

    @Nullable
    public final ServiceStaffUserListPager getListRequest() {
        Object apply = PatchProxy.apply(this, LLAgentUserListFragment.class, "10");
        if (apply != PatchProxyResult.class) {
            return (ServiceStaffUserListPager) apply;
        }
        // The first call captures changeAccount, multiToken and phone as they are at that moment;
        // later calls return the same pager.
        if (listRequest == null) {
            listRequest = new ServiceStaffUserListPager(changeAccount, multiToken, phone, null, 8, null);
            // Each result list passed to this listener goes to refreshStaffData, which replaces
            // what is shown.
            listRequest.dataListener =
                    new PageList.OnDataLoadedListener<ServiceStaffUserListResponse.ServiceStaffUser>() {
                        @Override
                        public final void onDataLoaded(List<ServiceStaffUserListResponse.ServiceStaffUser> list) {
                            if (PatchProxy.applyVoidOneRefs(list, this, getClass(), "1")) {
                                return;
                            }
                            LLAgentUserListFragment.this.refreshStaffData(list);
                        }
                    };
        }
        return listRequest;
    }

    private void refreshStaffData(List<ServiceStaffUserListResponse.ServiceStaffUser> dataList) {
        if (PatchProxy.applyVoidOneRefs(dataList, this, LLAgentUserListFragment.class, "9")) {
            return;
        }
        // The empty view is decided before the adapter update, from the same list.
        showEmptyView(CollectionUtils.isEmpty(dataList));
        AgentListAdapter listAdapter = adapter;
        if (listAdapter != null && !PatchProxy.applyVoidOneRefs(dataList, listAdapter, AgentListAdapter.class, "3")) {
            // Clearing and then adding replaces the users rather than appending, and
            // notifyDataSetChanged then redraws every row.
            listAdapter.users.clear();
            listAdapter.users.addAll(dataList);
            listAdapter.notifyDataSetChanged();
        }
    }

    private void showEmptyView(boolean empty) {
        if (PatchProxy.applyVoidBoolean(LLAgentUserListFragment.class, "11", this, empty)) {
            return;
        }
        // Only the empty branch binds the placeholder image, so it is bound again each time the
        // list becomes empty.
        if (empty) {
            if (emptyContainer != null) {
                emptyContainer.setVisibility(View.VISIBLE);
            }
            KwaiBindableImageView kwaiBindableImageView;
            if ((kwaiBindableImageView = (KwaiBindableImageView) emptyImage) != null) {
                kwaiBindableImageView.bindUri(
                        Uri.parse(
                                "https://cdn.example/assets/agent_list_empty.png"),
                        0,
                        0);
            }
        } else {
            if (emptyContainer != null) {
                emptyContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @Nullable
    public String getPageParams() {
        // A value from PatchProxy replaces the params; otherwise the base class's value is
        // returned.
        Object apply = PatchProxy.apply(this, LLAgentUserListFragment.class, "12");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return super.getPageParams();
    }
}
