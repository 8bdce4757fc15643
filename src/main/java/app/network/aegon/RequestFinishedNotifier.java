/*
 * Runnable that pairs a RequestCallback with an AegonRequestFinishedInfo captured at construction,
 * and hands the info to onRequestFinished when run.
 */
package app.network.aegon;

import com.kuaishou.aegon.AegonRequestFinishedInfo;

public final class RequestFinishedNotifier implements Runnable {

  public final RequestCallback listener;
  public final AegonRequestFinishedInfo info;

  public RequestFinishedNotifier(
      RequestCallback listener, AegonRequestFinishedInfo info) {
    this.listener = listener;
    this.info = info;
  }

  @Override
  public final void run() {
    listener.onRequestFinished(info);
  }
}
