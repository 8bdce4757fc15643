package com.kuaishou.android.model.mix;

import java.io.Serializable;

import corona.PageLoadRecord;

/**
 * The Corona (long video) part of a feed item.
 */
public class CoronaModelMeta implements Serializable {

    /** Whether the item is VIP content. */
    public PageLoadRecord mCoronaFeedVipInfo;
}
