package yoda.sessionreport;

import java.util.concurrent.atomic.AtomicInteger;

/** A page session's response counts: all responses, and those served from each cache. */
public class ResponseCountInfo {
    public final AtomicInteger cnt = new AtomicInteger();
    public final AtomicInteger diskCnt = new AtomicInteger();
    public final AtomicInteger memoryCnt = new AtomicInteger();
    public final AtomicInteger prefetchCnt = new AtomicInteger();
    public final AtomicInteger prefetchNoStateCnt = new AtomicInteger();
    public final AtomicInteger hyCnt = new AtomicInteger();
}
