/*
 * Gson-mapped response carrying one page of service staff users plus a status code and message,
 * exposed to paging code through PagedResult. getItems and getNextPage both read the nested page
 * object and fall back when it is absent. hasMore returns false, so the page number never signals
 * that more pages exist.
 */
package com.kwai.llmerchant.login.agent.model;

import app.paging.PagedResult;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceStaffUserListResponse implements PagedResult<ServiceStaffUserListResponse.ServiceStaffUser>, Serializable {

    public static final long serialVersionUID = -1130048304659925611L;

    @SerializedName("data")
    public ServiceStaffUserPage data;

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    @Override
    public List<ServiceStaffUser> getItems() {
        // With no data object there is no list, so callers get null rather than an empty list.
        if (data == null) {
            return null;
        }

        return data.serviceStaffUserVOList;
    }

    /**
     * Computes the page after the one returned: pageNo 3 gives 4, and a missing data object
     * restarts at page 1.
     */
    public int getNextPage() {
        if (data == null) {
            return 1;
        }

        return data.pageNo + 1;
    }

    @Override
    public boolean hasMore() {
        // Returns false whatever pageNo, total and totalPages say.
        return false;
    }

    public static class ServiceStaffUserPage implements Serializable {
        public static final long serialVersionUID = -1130048304659922211L;

        @SerializedName("pageNo")
        public int pageNo;

        @SerializedName("pageSize")
        public int pageSize;

        @SerializedName("total")
        public int total;

        @SerializedName("totalPages")
        public int totalPages;

        @SerializedName("serviceStaffUserVOList")
        public List<ServiceStaffUser> serviceStaffUserVOList;
    }

    public static class ServiceStaffUser implements Serializable {
        public static final long serialVersionUID = -1130048304659922211L;

        @SerializedName("merchantId")
        public long merchantId;

        @SerializedName("ksUserId")
        public long ksUserId;

        /**
         * The JSON key is "userBid" while the field is bUserId, so renaming either side breaks the
         * mapping.
         */
        @SerializedName("userBid")
        public long bUserId;

        @SerializedName("merchantUserId")
        public long merchantUserId;

        @SerializedName("merchantName")
        public String merchantName;

        @SerializedName("loginUser")
        public boolean loginUser;
    }

}
