package com.kwai.llmerchant.login.agent.model;

import app.paging.PagedResult;

import gi.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Paged wrapper around one ServiceStaffUserPage; every accessor tolerates a missing data object.
 */
public class ServiceStaffUserListResponse implements PagedResult<ServiceStaffUserListResponse.ServiceStaffUser>, Serializable {

    public static final long serialVersionUID = -1130048304659925611L;

    @c_2("data")
    public ServiceStaffUserPage data;

    @c_2("status")
    public int status;

    @c_2("message")
    public String message;

    @Override
    public List<ServiceStaffUser> getItems() {
        // With no data object, this returns null rather than an empty list.
        if (data == null) {
            return null;
        }

        return data.serviceStaffUserVOList;
    }

    /**
     * Number of the page after the one received, e.g. pageNo 3 gives 4; with no data it starts at
     * 1. totalPages is not consulted.
     */
    public int getNextPage() {
        if (data == null) {
            return 1;
        }

        return data.pageNo + 1;
    }

    /**
     * Always false, whatever pageNo and totalPages hold.
     */
    @Override
    public boolean hasMore() {
        return false;
    }

    public static class ServiceStaffUserPage implements Serializable {
        public static final long serialVersionUID = -1130048304659922211L;

        @c_2("pageNo")
        public int pageNo;

        @c_2("pageSize")
        public int pageSize;

        @c_2("total")
        public int total;

        @c_2("totalPages")
        public int totalPages;

        @c_2("serviceStaffUserVOList")
        public List<ServiceStaffUser> serviceStaffUserVOList;
    }

    public static class ServiceStaffUser implements Serializable {
        public static final long serialVersionUID = -1130048304659922211L;

        @c_2("merchantId")
        public long merchantId;

        @c_2("ksUserId")
        public long ksUserId;

        @c_2("userBid")
        public long bUserId;

        @c_2("merchantUserId")
        public long merchantUserId;

        @c_2("merchantName")
        public String merchantName;

        @c_2("loginUser")
        public boolean loginUser;
    }

}
