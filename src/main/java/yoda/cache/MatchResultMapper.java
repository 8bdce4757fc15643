package yoda.cache;

import com.kwai.robust.PatchProxy;

import app.hybrid.MatchedResult;
import yoda.sessionreport.SessionPageInfo;

public final class MatchResultMapper<T, R> implements io.reactivex.functions.Function {
    public final SessionPageInfo sessionPageInfo;

    public MatchResultMapper(SessionPageInfo sessionPageInfo) {
        this.sessionPageInfo = sessionPageInfo;
    }

    /**
     * Passes each result to CacheManager with the page info captured at construction. It always
     * returns kotlin.Unit.INSTANCE, even when a patch skips the handling.
     */
    @Override
    public Object apply(Object obj) {
        MatchedResult matchedResult = (MatchedResult) obj;
        if (!PatchProxy.applyVoidOneRefs(matchedResult, this, MatchResultMapper.class, "1")) {
            CacheManager.INSTANCE.handleMatchResult(matchedResult, this.sessionPageInfo);
        }
        return kotlin.Unit.INSTANCE;
    }
}
