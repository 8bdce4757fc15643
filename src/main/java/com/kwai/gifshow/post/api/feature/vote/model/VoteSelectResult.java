package com.kwai.gifshow.post.api.feature.vote.model;

/** The vote option picked in a share panel (VoteCallback.onVoteSelected). */
public class VoteSelectResult {
}
