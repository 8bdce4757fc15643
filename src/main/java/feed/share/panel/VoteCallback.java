/*
 * Callback that receives a selected vote result together with its index.
 */
package feed.share.panel;

import com.kwai.gifshow.post.api.feature.vote.model.VoteSelectResult;

public interface VoteCallback {

  void onVoteSelected(VoteSelectResult aggTagVoteSelectResult, int voteIndex);
}
