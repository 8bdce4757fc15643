/*
 * Pages through service staff users for the login flow. createObservable builds a JSON request for
 * the next page and sends it to one of two endpoints chosen by byVisitorId, hasMore stops paging
 * once the reported page reaches the total, and onFailure reports the failing endpoint. The
 * StaffListCallback base supplies isRefresh and the last response, which decide the page number.
 */
package app.agent.userlist;

import com.kwai.llmerchant.login.agent.model.ServiceStaffUserListResponse;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import errors.ErrorCodeMapper;

import json.JsonParams;

import login.LoginReporter;

import login3.LoginApiProvider;

import response.ResponseMapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import paging.StaffListCallback;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import route.RouteDefinition;

public final class ServiceStaffUserListPager extends StaffListCallback<ServiceStaffUserListResponse, ServiceStaffUserListResponse.ServiceStaffUser> {

    /**
     * Only Boolean.TRUE selects the visitor-id endpoint; null and false both take the token path.
     */
    @Nullable
    public Boolean byVisitorId;

    @Nullable
    public String token;

    @Nullable
    public String phone;

    @Nullable
    public String keyword;

    /**
     * Follows the Kotlin default-argument constructor form; only the 8 in mask is read. For
     * example, mask 8 stores "" whatever keyword is passed, while mask 0 stores the passed
     * keyword, null included.
     */
    public ServiceStaffUserListPager(Boolean byVisitorId, String token, String phone, String keyword, int mask, DefaultConstructorMarker marker) {
        // bit 8 of the mask marks the keyword as omitted, which makes it an empty string
        String resolvedKeyword;
        if ((mask & 8) != 0) {
            resolvedKeyword = "";
        } else {
            resolvedKeyword = keyword;
        }
        // Fields are set only when PatchProxy does not handle the constructor.
        if (!PatchProxy.applyVoidFourRefs(byVisitorId, token, phone, resolvedKeyword, this, ServiceStaffUserListPager.class, "1")) {
            this.byVisitorId = byVisitorId;
            this.token = token;
            this.phone = phone;
            this.keyword = resolvedKeyword;
        }
    }

    @Override
    @NotNull
    public Observable<ServiceStaffUserListResponse> createObservable() {
        Object apply = PatchProxy.apply(this, ServiceStaffUserListPager.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Observable) apply;
        }
        JsonParams request = new JsonParams();
        // A refresh ignores the last response, so it always asks for page 1.
        ServiceStaffUserListResponse lastResponse = isRefresh() ? null : getLastResponse();
        // After a response whose getNextPage is 3, the next request asks for pageNo 3; with no
        // previous response it asks for 1.
        request.putInt("pageNo", lastResponse != null ? lastResponse.getNextPage() : 1);
        request.putInt("pageSize", 20);

        request.putString("keyword", this.keyword);
        // Token and phone are sent only on the non-visitor path; the visitor path sends just
        // paging and the keyword.
        if (!Boolean.TRUE.equals(this.byVisitorId)) {
            request.putString("token", this.token);
            request.putString("phone", this.phone);
        }

        Observable observable;
        if (Boolean.TRUE.equals(this.byVisitorId)) {
            observable = LoginApiProvider.getLbsApi().queryServiceStaffUserListByVisitorId(request.toString());
        } else {
            observable = LoginApiProvider.getLbsApi().queryServiceStaffUserList(request.toString());
        }
        // The response is mapped by ResponseMapper, then delivered on the main scheduler for the
        // list callbacks.
        return observable.map(new ResponseMapper<>()).observeOn(RouteDefinition.MAIN_SCHEDULER);
    }

    @Override
    public void onFailure(@Nullable Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, ServiceStaffUserListPager.class, "3")) {
            return;
        }

        // mask 8 leaves the fourth argument at its default value
        LoginReporter.reportApiError(Boolean.TRUE.equals(this.byVisitorId) ? "/merchant/apicenter/account/queryServiceStaffUserListByVisitorId" : "/merchant/apicenter/account/queryServiceStaffUserList", throwable != null ? Integer.valueOf(ErrorCodeMapper.toErrorCode(throwable)) : null, throwable != null ? throwable.getMessage() : null, null);
    }

    @Override
    public boolean hasMore(@Nullable ServiceStaffUserListResponse serviceStaffUserListResponse) {
        ServiceStaffUserListResponse.ServiceStaffUserPage data;
        int pageNo;
        // A null response or a response without data counts as page 0, and the same holds for
        // totalPages below.
        if (serviceStaffUserListResponse != null && (data = serviceStaffUserListResponse.data) != null) {
            pageNo = data.pageNo;
        } else {
            pageNo = 0;
        }
        ServiceStaffUserListResponse.ServiceStaffUserPage pageData;
        int totalPages;
        if (serviceStaffUserListResponse != null && (pageData = serviceStaffUserListResponse.data) != null) {
            totalPages = pageData.totalPages;
        } else {
            totalPages = 0;
        }
        // pageNo 2 of 3 gives true; pageNo 3 of 3 gives false; missing data gives 0 < 0, which is
        // false and ends paging.
        return pageNo < totalPages;
    }
}
