/*
 * Covers two reward gates. The first is whether a comment can be added, driven here through values
 * pushed into the shared remote config reader. The second is whether gift count options show for a
 * panel that Gson parses from JSON. The runtime mode is set before the first check, so only the
 * pushed config changes between the comment asserts.
 */
package app.reward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.kwai.feature.component.photofeatures.reward.model.response.RewardPanelInfoResponse;

import config.JsonConfigReader;

import azeroth.Azeroth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runtime.AppRuntime;

/** A reward comment needs level 3 or more and the operations config; gift counts show when a level offers them. */
@RunWith(RobolectricTestRunner.class)
public class RewardCommentHelperTest {
    @Test
    public void commentNeedsLevelAndConfig() {
        // The level is read once; mode 4 passes the level check.
        AppRuntime.mode = 4;
        // The shared config reader is cast to the JSON reader so the test can push values
        // directly.
        JsonConfigReader remote = (JsonConfigReader) Azeroth.INSTANCE.getConfigReader();

        // Before the test pushes any CommentConfig, adding a comment is refused even with the
        // level passing.
        assertFalse(RewardCommentHelper.canAddComment(null));
        // A config that says false still refuses.
        remote.update(null, "CommentConfig", "{\"enableAddComment\":false}");
        assertFalse(RewardCommentHelper.canAddComment(null));
        // Only enableAddComment true lets the comment through.
        remote.update(null, "CommentConfig", "{\"enableAddComment\":true}");
        assertTrue(RewardCommentHelper.canAddComment(null));
    }

    @Test
    public void giftOptionsShowWhenALevelHasCounts() {
        Gson gson = new Gson();
        // One of two levels has a non-empty giftNumOptions list, and that is enough to show the
        // options.
        assertTrue(RewardPanelChecker.shouldShowGiftOptions(gson.fromJson(
                "{\"ksCoinLevels\":[{\"giftNumOptions\":[]},{\"giftNumOptions\":[{\"giftNum\":10}]}]}",
                RewardPanelInfoResponse.PanelInfo.class)));
        // A panel whose only level has an empty list gives false.
        assertFalse(RewardPanelChecker.shouldShowGiftOptions(gson.fromJson(
                "{\"ksCoinLevels\":[{\"giftNumOptions\":[]}]}", RewardPanelInfoResponse.PanelInfo.class)));
    }
}
