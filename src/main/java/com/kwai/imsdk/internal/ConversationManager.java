/*
 * Per-business-id hub that turns conversation change events into sorted, per-category conversation
 * lists and notifies listeners. onConversationChanged picks or lazily creates the
 * ConversationSource for a normalized category, and updateSource applies updates or deletes to its
 * map, rebuilds its sorted list and posts a message to a main-thread Handler. The handler saves
 * the changed conversations to the database, starts an asynchronous folder update on the IO
 * scheduler and then calls each ConversationChangeListener. Category changes clear sources and are
 * forwarded separately, and dispatchConversations pushes grouped conversations into sources, the
 * database and folder listeners.
 */
package com.kwai.imsdk.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import commons.Threads;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.utils.Supplier;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.internal.util.CollectionUtils;
import com.kwai.imsdk.internal.util.NullSafe;

import event.LightEventBus;

import scheduler.Schedulers;

import logutil.SourceLogUtil;
import logutil.MessageLogUtil;

import io.reactivex.Observable;

import core.CategoryChangedTask;
import core.ConversationCache;
import core.ConversationChangedTask;
import core.FolderErrorConsumer;
import core.FolderSuccessConsumer;

import folder.ConversationFolderManager;
import folder.ErrorLogConsumer;
import folder.FolderMapper;
import folder.FolderUpdateFunction;

import storage.ImDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import source.ConversationComparator;
import source.ConversationSource;

import logging.KwaiLogger;
import logging.LogTrace;

import listener.ConversationListener;

import app.util2.CodeUtil;

import client.ConversationChangeListener;
import client.FolderListener;

public class ConversationManager
  implements ConversationListener
{
  /**
   * Instances are obtained through this dispatcher, whose create builds a manager bound to the
   * given business id.
   */
  public static final BizDispatcher<ConversationManager> INSTANCES = new BizDispatcher<ConversationManager>()
  {
    public ConversationManager create(String imBizId)
    {
      return new ConversationManager(imBizId);
    }
  };
  
  public static ConversationCache conversationCache;
  
  /**
   * Passed to every ConversationSource this class creates; replacing it affects only sources made
   * afterwards.
   */
  public static Supplier<ConversationCache> cacheFactory = ConversationCacheSupplier.INSTANCE;
  
  public final String bizId;
  
  public final List<ConversationChangeListener> listeners = Collections.synchronizedList(new ArrayList());
  
  /**
   * Handles only what == 3, posted by updateSource, with arg1 the change type, arg2 the raw
   * category and obj the reported conversations. It runs on the main looper, so the database save
   * and listener calls below happen on the main thread, while the folder update pipeline is
   * subscribed on the IO scheduler.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper())
  {
    public void handleMessage(Message msg)
    {
      super.handleMessage(msg);
      if (msg.what == 3)
      {
        ConversationManager manager = ConversationManager.this;
        int changeType = msg.arg1;
        int rawCategory = msg.arg2;
        List changedConversations = (List)msg.obj;
        KwaiLogger.report(new LogTrace("KwaiConversationManager#notifyConversationChange").append("changeType: " + changeType + ", categoryId: " + rawCategory + ", list: " + CollectionUtils.size(changedConversations)));
        MessageLogUtil.logMessages("notifyConversationChange", changedConversations);
        LightEventBus.post(new CategoryChangedTask(manager, rawCategory));
        if (manager.listeners != null)
        {
          manager.saveConversations(changedConversations);
          int normalizedCategory = manager.normalizeCategory(rawCategory);
          int m = 0;
          int folderChangeType;
          // Folder updates only distinguish deletes: change types below 3 map to 0, and 3 or above
          // map to 2.
          if (changeType < 3) {
            folderChangeType = 0;
          } else {
            folderChangeType = 2;
          }
          LogTrace folderChangeTrace = new LogTrace("KwaiConversationManager#notifyConversationFolderChange");
          ConversationFolderManager localFolderManager = ConversationFolderManager.getInstance(manager.bizId);
          LogTrace folderUpdateTrace = new LogTrace("KwaiIMConversationFolderManager#updateConversationFolderWhenConversationsUpdated");
          KwaiLogger.debug(folderUpdateTrace.start());
          KwaiLogger.debug(folderUpdateTrace.append("changeType: " + folderChangeType + ", conversations: " + changedConversations));
          HashMap localHashMap = new HashMap();
          Observable.fromIterable(changedConversations).flatMap(new FolderMapper(localFolderManager, localHashMap)).flatMap(new FolderUpdateFunction(localFolderManager, folderUpdateTrace, folderChangeType, changedConversations)).doOnError(new ErrorLogConsumer(folderUpdateTrace)).subscribeOn(Schedulers.IO).subscribe(new FolderSuccessConsumer(folderChangeTrace), new FolderErrorConsumer(folderChangeTrace));
          // Listeners are called while holding the list's lock; only types 2 and 3 reach them,
          // each receiving its own list built through toList().blockingGet().
          // IndexOutOfBoundsException is caught per listener so one failing index does not stop
          // the loop.
          synchronized (manager.listeners)
          {
            for (; m < manager.listeners.size(); m++) {
              try
              {
                ConversationChangeListener changeListener = manager.listeners.get(m);
                if (changeListener != null)
                {
                  KwaiLogger.debug("to notify change");
                  if (changeType == 2) {
                    changeListener.onConversationsUpdated(normalizedCategory, (List)Observable.fromIterable(changedConversations).toList().blockingGet());
                  } else if (changeType == 3) {
                    changeListener.onConversationsDeleted(normalizedCategory, (List)Observable.fromIterable(changedConversations).toList().blockingGet());
                  }
                }
              }
              catch (IndexOutOfBoundsException localIndexOutOfBoundsException)
              {
                KwaiLogger.error(localIndexOutOfBoundsException);
              }
            }
          }
        }
      }
    }
  };
  
  /**
   * Keyed by normalized category; this class changes each source's conversationMap and
   * conversations list while synchronized on the source object.
   */
  public volatile ConcurrentHashMap<Integer, ConversationSource> sourceMap = new ConcurrentHashMap();
  
  /**
   * Records each category for which a source was created; recreated if null.
   */
  public Set<Integer> categoryIds = new HashSet();
  
  public final List<FolderListener> folderListeners = Collections.synchronizedList(new ArrayList());
  
  public ConversationManager(String imBizId)
  {
    this.bizId = imBizId;
  }
  
  public static ConversationManager getInstance(String imBizId)
  {
    return INSTANCES.get(imBizId);
  }
  
  public final void saveConversations(List<KwaiConversation> conversationsToSave)
  {
    ImDatabase.getInstance(this.bizId).saveConversations(conversationsToSave);
  }
  
  /**
   * -1 means every category: all sources are cleared and listeners get -1. Any other category
   * clears only its existing source; a category without a source is ignored and nobody is
   * notified.
   */
  public void onCategoryChanged(int changedCategory)
  {
    if (changedCategory == -1)
    {
      Iterator<ConversationSource> sourceIterator = this.sourceMap.values().iterator();
      while (sourceIterator.hasNext())
      {
        ConversationSource clearedSource = sourceIterator.next();
        clearedSource.clear();
      }
      notifyCategoryChanged(-1);
    }
    else
    {
      ConversationSource categorySource = this.sourceMap.get(Integer.valueOf(changedCategory));
      if (categorySource != null)
      {
        categorySource.clear();
        notifyCategoryChanged(categorySource.category);
      }
    }
  }
  
  public void onConversationChanged(int changeTypeCode, int categoryId, List<KwaiConversation> changedConversations)
  {
    if (CollectionUtils.isEmpty(changedConversations)) {
      return;
    }
    KwaiLogger.info("KwaiConversationManager", "onKwaiConversationChanged:" + changedConversations);
    KwaiLogger.logEvent("KwaiConversationManager#onKwaiConversationChanged", String.format(Locale.US, " changeType = %d, category = %d, conversationList = %d", new Object[] { Integer.valueOf(changeTypeCode), Integer.valueOf(categoryId), Integer.valueOf(CollectionUtils.size(changedConversations)) }));
    // The raw category is kept for the handler message and the normalized one selects the source,
    // so an invalid positive category shares source 0.
    int sourceCategory = normalizeCategory(categoryId);
    if (categoryId >= 0)
    {
      // The first event for a category creates its source with cacheFactory and registers it
      // before updating; the snapshot log only runs for categories above 0, and its failures are
      // logged, not thrown.
      if (this.sourceMap.get(Integer.valueOf(sourceCategory)) == null)
      {
        Integer sourceKey = Integer.valueOf(sourceCategory);
        if (this.categoryIds == null) {
          this.categoryIds = new HashSet();
        }
        this.categoryIds.add(sourceKey);
        ConversationSource newSource = new ConversationSource(this.bizId, sourceCategory, cacheFactory);
        this.sourceMap.put(Integer.valueOf(sourceCategory), newSource);
        StringBuilder localStringBuilder = new StringBuilder().append("KwaiConversationManager initSource, size = ");
        List<KwaiConversation> localConversations;
        synchronized (newSource)
        {
          try
          {
            if (newSource.category > 0) {
              SourceLogUtil.logSnapshot(newSource.bizId, newSource.conversations, 20);
            }
          }
          catch (Exception localException)
          {
            KwaiLogger.error(localException);
          }
          localConversations = newSource.conversations;
        }
        KwaiLogger.trace(localStringBuilder.append(localConversations.size()).append(", hash=").append(newSource).toString());
      }
      updateSource(this.sourceMap.get(Integer.valueOf(sourceCategory)), changeTypeCode, changedConversations, categoryId);
    }
    else if (changeTypeCode == 3)
    {
      Iterator<ConversationSource> sourceIterator = this.sourceMap.values().iterator();
      while ((sourceIterator.hasNext()) && (!updateSource(sourceIterator.next(), changeTypeCode, changedConversations, categoryId))) {}
    }
  }
  
  /**
   * Positive categories that FmpTracker rejects collapse to 0; 0 and negatives, including -1, pass
   * unchanged. E.g. an invalid 5 gives 0 and -1 stays -1.
   */
  public final int normalizeCategory(int requestedCategory)
  {
    return (requestedCategory > 0) && (!FmpTracker.getInstance(this.bizId).isValidCategory(requestedCategory)) ? 0 : requestedCategory;
  }
  
  /**
   * For each non-empty category list: update the matching source, save to the database, then post
   * a ConversationChangedTask to every folder listener.
   */
  public void dispatchConversations(Map<Integer, List<KwaiConversation>> conversationsByCategory)
  {
    for (Integer categoryKey : conversationsByCategory.keySet())
    {
      List<KwaiConversation> categoryConversations = conversationsByCategory.get(categoryKey);
      if (!CollectionUtils.isEmpty(categoryConversations))
      {
        int j = 0;
        try
        {
          // Key -1 is mapped to source 0 here, whereas the folder listeners below get
          // normalizeCategory's result, which keeps -1. A missing source throws inside the try and
          // is only logged, and the database save still runs.
          this.sourceMap.get(Integer.valueOf(categoryKey.intValue() == -1 ? 0 : categoryKey.intValue())).update(categoryConversations);
        }
        catch (Exception localException)
        {
          KwaiLogger.error(localException);
        }
        saveConversations(categoryConversations);
        int folderCategory = normalizeCategory(categoryKey.intValue());
        synchronized (this.folderListeners)
        {
          for (; j < this.folderListeners.size(); j++) {
            try
            {
              FolderListener folderListener = this.folderListeners.get(j);
              Threads.post(new ConversationChangedTask(folderListener, categoryConversations, folderCategory));
            }
            catch (IndexOutOfBoundsException localIndexOutOfBoundsException)
            {
              KwaiLogger.error(localIndexOutOfBoundsException);
            }
          }
        }
      }
    }
  }
  
  /**
   * The category is normalized before being passed to each listener, under the list's lock.
   */
  public final void notifyCategoryChanged(int changedCategory)
  {
    if (this.listeners == null) {
      return;
    }
    changedCategory = normalizeCategory(changedCategory);
    synchronized (this.listeners)
    {
      for (int i = 0; i < this.listeners.size(); i++) {
        try
        {
          ConversationChangeListener changeListener = this.listeners.get(i);
          if (changeListener != null) {
            changeListener.onCategoryChanged(changedCategory);
          }
        }
        catch (IndexOutOfBoundsException localIndexOutOfBoundsException)
        {
          KwaiLogger.error(localIndexOutOfBoundsException);
        }
      }
      return;
    }
  }
  
  /**
   * Returns true only when a message was posted and it reports as many conversations as were
   * passed in; false for a null source or an empty report.
   */
  public final boolean updateSource(ConversationSource targetSource, int changeTypeCode, List<KwaiConversation> changedConversations, int categoryId)
  {
    boolean allPosted = false;
    if (targetSource == null) {
      return false;
    }
    List<KwaiConversation> reportedConversations;
    // Type 2 merges through the source's update; type 3 removes by the key joinWithIndex builds
    // from target and target type, reporting the removed instance or, when absent, the input one,
    // and skips null inputs with a warning. Other types change no map but still rebuild and
    // report.
    if (changeTypeCode == 2)
    {
      reportedConversations = changedConversations;
      targetSource.update(changedConversations);
    }
    else
    {
      reportedConversations = changedConversations;
      if (changeTypeCode == 3) {
        synchronized (targetSource)
        {
          reportedConversations = new ArrayList();
          for (KwaiConversation conversation : changedConversations)
          {
            if (conversation == null)
            {
              KwaiLogger.warn("ConversationResoureManager", "onKwaiConversationChanged CHANGE_TYPE_DELETE a NULL conversation.");
              continue;
            }
            String conversationKey = CodeUtil.joinWithIndex(conversation.getTarget(), conversation.getTargetType());
            reportedConversations.add(NullSafe.of(targetSource.conversationMap.remove(conversationKey)).orElse(conversation));
          }
        }
      }
    }
    // Rebuilds the visible list from the map: sort a copy with ConversationComparator, then re-add
    // non-null entries, keeping target type 8 only when FmpTracker's global instance allows the
    // target.
    synchronized (targetSource)
    {
      ArrayList<KwaiConversation> sortedConversations = new ArrayList(targetSource.conversationMap.values());
      Collections.sort(sortedConversations, new ConversationComparator(targetSource));
      targetSource.conversations.clear();
      if (sortedConversations.size() > 0)
      {
        for (KwaiConversation conversation : sortedConversations) {
          if (conversation != null) {
            if (8 == conversation.getTargetType())
            {
              if (FmpTracker.getGlobal().isTargetAllowed(conversation.getTarget())) {
                targetSource.conversations.add(conversation);
              }
            }
            else {
              targetSource.conversations.add(conversation);
            }
          }
        }
      }
      else
      {
        targetSource.conversations.addAll(sortedConversations);
      }
    }
    if (CollectionUtils.isEmpty(reportedConversations)) {
      return false;
    }
    // The Message carries type, raw category and list to the main-thread handler, which does the
    // saving and notifying.
    Message changeMessage = new Message();
    changeMessage.what = 3;
    changeMessage.arg1 = changeTypeCode;
    changeMessage.arg2 = categoryId;
    changeMessage.obj = reportedConversations;
    this.mainHandler.sendMessage(changeMessage);
    if (CollectionUtils.size(reportedConversations) == CollectionUtils.size(changedConversations)) {
      allPosted = true;
    }
    return allPosted;
  }
}
