package com.velbeno.gifshow.recycler.fragment;

/**
 * A fragment that shows a list; a photo feed host is told of clicks on its items.
 */
public class RecyclerFragment<MODEL> extends BaseFragment {
}
