/*
 * Decides whether a reward comment may be added. It chains three checks: the memoized reward level
 * must be at least 3, the enableDetailRewardLamp AB flag must be off, and the CommentConfig from
 * ConfigCenter must exist with mEnableAddComment set.
 */
package app.reward;

import com.kwai.framework.abtest.AbTestConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.Arrays;
import java.util.List;

import config.ConfigCenter;
import rewardconfig.CommentConfig;

public final class RewardCommentHelper {

    public static final List<Integer> commentThresholds = Arrays.asList(10, 60, 200, 520);

    /**
     * 各项检查合集
     */
    public static boolean canAddComment(QPhoto photo) {
        Object result = PatchProxy.applyOneRefs(photo, null, RewardCommentHelper.class, "7");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // With mode 0 this is 2 on Android R and later, which fails the next check, and 4 on
        // earlier versions.
        int countIndex = RewardConfig.defaultLevel.get();

        if (countIndex < 3) {
            return false;
        }

        // The lamp experiment disables comments outright, before the remote config is consulted.
        if (AbTestConfig.getBooleanValue("enableDetailRewardLamp")) {
            return false;
        }

        //打赏评论运营配置不支持评论，则false
        CommentConfig commentConfig = ConfigCenter.get(CommentConfig.class);
        // A missing config counts as not enabled.
        return commentConfig != null && commentConfig.mEnableAddComment;
    }


    public interface VisibilityListener {
        void onShow();

        /** 隐藏 */
        void onDismiss();
    }

}
