package com.velbeno.gifshow.recycler.fragment;

import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;

import pager.PageList;
import recycler.RecyclerAdapter;

/**
 * A fragment that shows a list: its adapter over the items of its page list, built lazily like
 * any lazy-init page; a photo feed host is told of clicks on its items.
 */
public abstract class RecyclerFragment<MODEL> extends LazyInitSupportedFragment {
    public abstract RecyclerAdapter<MODEL> getAdapter();

    public abstract PageList<?, MODEL> getPageList();
}
