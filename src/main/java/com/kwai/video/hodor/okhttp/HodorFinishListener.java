package com.kwai.video.hodor.okhttp;

import com.kwai.video.hodor.ResponseNetworkInfo;
import com.kwai.video.hodor.util.HodorLog;

import java.util.concurrent.CountDownLatch;

import okhttp3.EventListener;
import okhttp3.Interceptor;

/**
 * Told on the engine's callback thread that a request has ended; the interceptor waits for it
 * before it builds the response.
 */
public class HodorFinishListener {
  public final String mRequestId;
  public final Interceptor.Chain mChain;
  public final EventListener mEventListener;
  public ResponseNetworkInfo[] mResponseInfos;
  private final CountDownLatch mFinished = new CountDownLatch(1);

  public HodorFinishListener(String requestId, Interceptor.Chain chain, EventListener eventListener) {
    mRequestId = requestId;
    mChain = chain;
    mEventListener = eventListener;
  }

  public void onRequestFinished(ResponseNetworkInfo info) {
    onCdnRetryRequestFinished(new ResponseNetworkInfo[] {info});
  }

  /** One info per CDN tried, the last one the answer. */
  public void onCdnRetryRequestFinished(ResponseNetworkInfo[] infos) {
    mResponseInfos = infos;
    HodorLog.d("[HodorFinishListener] request_id:%s finished after %d url(s)", mRequestId, infos.length);
    mFinished.countDown();
  }

  public void waitForFinish() {
    try {
      mFinished.await();
    } catch (InterruptedException e) {
      HodorLog.w("[HodorFinishListener.waitForFinish]Interrupted request_id: " + mRequestId);
      Thread.currentThread().interrupt();
    }
  }
}
