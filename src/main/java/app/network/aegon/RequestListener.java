/*
 * Same two methods as RequestCallback: finished-request info or an error message.
 */
package app.network.aegon;

import com.kuaishou.aegon.AegonRequestFinishedInfo;

public interface RequestListener {
  void onRequestFinished(AegonRequestFinishedInfo info);
  void onError(String msg);
}
