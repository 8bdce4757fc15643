/*
 * A biz logger tagged postApi that reports RECORD as its post business, with one shared instance
 * held by the nested holder class.
 */
package app.util3;

import androidx.annotation.NonNull;

import app.biz.log.BizLogger;
import com.kwai.feature.post.log.PostCommonBiz;

public final class PostApiTag extends BizLogger {
    public PostApiTag() {
        super("postApi", false);
    }

    @Override
    @NonNull
    public PostCommonBiz getPostBiz() {
        return PostCommonBiz.RECORD;
    }

    public static PostApiTag getInstance() {
        return PostApiTagHolder.instance;
    }

    public static final class PostApiTagHolder {
        public static final PostApiTag instance = new PostApiTag();
    }
}
