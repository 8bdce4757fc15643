package com.kwai.feature.api.social.message.delegate.fragment;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

/**
 * The conversation list page of the IM plugin, created when its tab is first shown.
 */
public class MessageConversationLazyFragment extends BaseFragment {
}
