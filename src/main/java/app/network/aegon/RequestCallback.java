/*
 * Callback for a request's outcome: either the finished-request info or an error message.
 */
package app.network.aegon;

import com.kuaishou.aegon.AegonRequestFinishedInfo;

public interface RequestCallback {
  void onRequestFinished(AegonRequestFinishedInfo requestInfo);

  void onError(String message);
}
