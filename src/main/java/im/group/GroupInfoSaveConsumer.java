/*
 * Takes a list of GroupInfoResult objects emitted by a stream and pulls out their GroupInfo
 * values. It writes them to the GroupCounter store for the repository's biz and logs the list size
 * under the caller's trace.
 */
package im.group;

import biz.GroupCounter;
import logging.KwaiLogger;
import logging.LogTrace;
import entity.GroupInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GroupInfoSaveConsumer implements io.reactivex.functions.Consumer {
  public final KwaiGroupObservables repository;
  public final LogTrace trace;

  public GroupInfoSaveConsumer(KwaiGroupObservables repository, LogTrace trace) {
    this.repository = repository;
    this.trace = trace;
  }

  @Override
  public final void accept(Object obj) {
    KwaiGroupObservables repository = this.repository;
    LogTrace trace = this.trace;
    List kwaiGroupGeneralInfos = (List) obj;
      // A null repository fails here with NullPointerException, before anything is logged or
      // saved.
      Objects.requireNonNull(repository);

    KwaiLogger.info(trace.append(" kwaiGroupGeneralInfos size: " + kwaiGroupGeneralInfos
            .size()));
    ArrayList<GroupInfo> groupInfos = new ArrayList<>();
    if (kwaiGroupGeneralInfos.size() > 0) {
      // Null entries and entries without GroupInfo are skipped. For three results where one lacks
      // info, two are saved.
      for (GroupInfoResult result : (List<GroupInfoResult>) kwaiGroupGeneralInfos) {
        if (result != null && result.getGroupInfo() != null) {
          groupInfos.add(result.getGroupInfo());
        }
      }
      if (groupInfos.size() > 0) {
        // Save failures are caught as Throwable and only logged, so this consumer never throws
        // from the store and the stream carrying the list keeps going.
        try {
          GroupCounter.getInstance(repository.biz)
                  .saveGroupInfos(groupInfos);
        } catch (Throwable t) {
          KwaiLogger.error("KwaiGroupObservables", t);
        }
      }
    }
  }
}
