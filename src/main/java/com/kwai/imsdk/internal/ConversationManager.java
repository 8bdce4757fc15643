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

/**
 * One instance per bizId through INSTANCES. Holds one ConversationSource per normalized category.
 */
public class ConversationManager
  implements ConversationListener
{
  public static final BizDispatcher<ConversationManager> INSTANCES = new BizDispatcher<ConversationManager>()
  {
    public ConversationManager create(String paramAnonymousString)
    {
      return new ConversationManager(paramAnonymousString);
    }
  };
  
  public static ConversationCache conversationCache;
  
  public static Supplier<ConversationCache> cacheFactory = ConversationCacheSupplier.INSTANCE;
  
  public final String bizId;
  
  public final List<ConversationChangeListener> listeners = Collections.synchronizedList(new ArrayList());
  
  /**
   * Runs on the main thread. what 3 carries batches posted by updateSource: arg1 is the change
   * type, arg2 the raw category, obj the list.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper())
  {
    public void handleMessage(Message paramAnonymousMessage)
    {
      super.handleMessage(paramAnonymousMessage);
      if (paramAnonymousMessage.what == 3)
      {
        ConversationManager localConversationManager = ConversationManager.this;
        int changeType = paramAnonymousMessage.arg1;
        int rawCategory = paramAnonymousMessage.arg2;
        List localList = (List)paramAnonymousMessage.obj;
        KwaiLogger.report(new LogTrace("KwaiConversationManager#notifyConversationChange").append("changeType: " + changeType + ", categoryId: " + rawCategory + ", list: " + CollectionUtils.size(localList)));
        MessageLogUtil.logMessages("notifyConversationChange", localList);
        // CategoryChangedTask gets the raw category. Listeners below get the normalized one.
        LightEventBus.post(new CategoryChangedTask(localConversationManager, rawCategory));
        if (localConversationManager.listeners != null)
        {
          localConversationManager.saveConversations(localList);
          int normalizedCategory = localConversationManager.normalizeCategory(rawCategory);
          int m = 0;
          int folderChangeType;
          // The folder update receives 0 for change types below 3 and 2 for 3 or above.
          if (changeType < 3) {
            folderChangeType = 0;
          } else {
            folderChangeType = 2;
          }
          LogTrace folderChangeTrace = new LogTrace("KwaiConversationManager#notifyConversationFolderChange");
          ConversationFolderManager localFolderManager = ConversationFolderManager.getInstance(localConversationManager.bizId);
          LogTrace folderUpdateTrace = new LogTrace("KwaiIMConversationFolderManager#updateConversationFolderWhenConversationsUpdated");
          KwaiLogger.debug(folderUpdateTrace.start());
          KwaiLogger.debug(folderUpdateTrace.append("changeType: " + folderChangeType + ", conversations: " + localList));
          HashMap localHashMap = new HashMap();
          // The folder update runs on the IO scheduler and listeners are notified without waiting
          // for it.
          Observable.fromIterable(localList).flatMap(new FolderMapper(localFolderManager, localHashMap)).flatMap(new FolderUpdateFunction(localFolderManager, folderUpdateTrace, folderChangeType, localList)).doOnError(new ErrorLogConsumer(folderUpdateTrace)).subscribeOn(Schedulers.IO).subscribe(new FolderSuccessConsumer(folderChangeTrace), new FolderErrorConsumer(folderChangeTrace));
          synchronized (localConversationManager.listeners)
          {
            // Index loop under the list lock. IndexOutOfBoundsException is caught per listener so
            // the rest still run. Only types 2 and 3 reach a listener.
            for (; m < localConversationManager.listeners.size(); m++) {
              try
              {
                ConversationChangeListener localConversationChangeListener = localConversationManager.listeners.get(m);
                if (localConversationChangeListener != null)
                {
                  KwaiLogger.debug("to notify change");
                  if (changeType == 2) {
                    localConversationChangeListener.onConversationsUpdated(normalizedCategory, (List)Observable.fromIterable(localList).toList().blockingGet());
                  } else if (changeType == 3) {
                    localConversationChangeListener.onConversationsDeleted(normalizedCategory, (List)Observable.fromIterable(localList).toList().blockingGet());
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
  
  public volatile ConcurrentHashMap<Integer, ConversationSource> sourceMap = new ConcurrentHashMap();
  
  public Set<Integer> categoryIds = new HashSet();
  
  public final List<FolderListener> folderListeners = Collections.synchronizedList(new ArrayList());
  
  public ConversationManager(String paramString)
  {
    this.bizId = paramString;
  }
  
  public static ConversationManager getInstance(String paramString)
  {
    return INSTANCES.get(paramString);
  }
  
  public final void saveConversations(List<KwaiConversation> paramList)
  {
    ImDatabase.getInstance(this.bizId).saveConversations(paramList);
  }
  
  /**
   * -1 clears every source and notifies -1, since normalizeCategory keeps negatives. Any other
   * category clears and notifies only an existing source.
   */
  public void onCategoryChanged(int paramInt)
  {
    if (paramInt == -1)
    {
      Iterator<ConversationSource> localIterator = this.sourceMap.values().iterator();
      while (localIterator.hasNext())
      {
        ConversationSource localObject = localIterator.next();
        localObject.clear();
      }
      notifyCategoryChanged(-1);
    }
    else
    {
      ConversationSource localConversationSource = this.sourceMap.get(Integer.valueOf(paramInt));
      if (localConversationSource != null)
      {
        localConversationSource.clear();
        notifyCategoryChanged(localConversationSource.category);
      }
    }
  }
  
  /**
   * Empty lists are ignored. A category of 0 or more is normalized, its source is created on first
   * use, then updated. A negative category is handled only for deletes.
   */
  public void onConversationChanged(int changeTypeCode, int categoryId, List<KwaiConversation> paramList)
  {
    if (CollectionUtils.isEmpty(paramList)) {
      return;
    }
    KwaiLogger.info("KwaiConversationManager", "onKwaiConversationChanged:" + paramList);
    KwaiLogger.logEvent("KwaiConversationManager#onKwaiConversationChanged", String.format(Locale.US, " changeType = %d, category = %d, conversationList = %d", new Object[] { Integer.valueOf(changeTypeCode), Integer.valueOf(categoryId), Integer.valueOf(CollectionUtils.size(paramList)) }));
    int i = normalizeCategory(categoryId);
    if (categoryId >= 0)
    {
      if (this.sourceMap.get(Integer.valueOf(i)) == null)
      {
        Integer localInteger = Integer.valueOf(i);
        if (this.categoryIds == null) {
          this.categoryIds = new HashSet();
        }
        this.categoryIds.add(localInteger);
        ConversationSource localConversationSource = new ConversationSource(this.bizId, i, cacheFactory);
        this.sourceMap.put(Integer.valueOf(i), localConversationSource);
        StringBuilder localStringBuilder = new StringBuilder().append("KwaiConversationManager initSource, size = ");
        List<KwaiConversation> localConversations;
        synchronized (localConversationSource)
        {
          try
          {
            if (localConversationSource.category > 0) {
              SourceLogUtil.logSnapshot(localConversationSource.bizId, localConversationSource.conversations, 20);
            }
          }
          catch (Exception localException)
          {
            KwaiLogger.error(localException);
          }
          localConversations = localConversationSource.conversations;
        }
        KwaiLogger.trace(localStringBuilder.append(localConversations.size()).append(", hash=").append(localConversationSource).toString());
      }
      updateSource(this.sourceMap.get(Integer.valueOf(i)), changeTypeCode, paramList, categoryId);
    }
    else if (changeTypeCode == 3)
    {
      Iterator<ConversationSource> localIterator = this.sourceMap.values().iterator();
      // Stops at the first source whose updateSource returns true. For deletes that happens once
      // the list has no null entry, because uncached conversations are still returned.
      while ((localIterator.hasNext()) && (!updateSource(localIterator.next(), changeTypeCode, paramList, categoryId))) {}
    }
  }
  
  /**
   * A positive category that FmpTracker rejects becomes 0. Zero and negatives pass unchanged, e.g.
   * an invalid 5 gives 0 and -1 gives -1.
   */
  public final int normalizeCategory(int paramInt)
  {
    return (paramInt > 0) && (!FmpTracker.getInstance(this.bizId).isValidCategory(paramInt)) ? 0 : paramInt;
  }
  
  /**
   * Key -1 updates the category-0 source. A missing source throws and is logged, but the list is
   * still saved and folder listeners are still posted with the normalized key.
   */
  public void dispatchConversations(Map<Integer, List<KwaiConversation>> paramMap)
  {
    for (Integer localInteger : paramMap.keySet())
    {
      List<KwaiConversation> localList = paramMap.get(localInteger);
      if (!CollectionUtils.isEmpty(localList))
      {
        int j = 0;
        try
        {
          this.sourceMap.get(Integer.valueOf(localInteger.intValue() == -1 ? 0 : localInteger.intValue())).update(localList);
        }
        catch (Exception localException)
        {
          KwaiLogger.error(localException);
        }
        saveConversations(localList);
        int i = normalizeCategory(localInteger.intValue());
        synchronized (this.folderListeners)
        {
          for (; j < this.folderListeners.size(); j++) {
            try
            {
              FolderListener localFolderListener = this.folderListeners.get(j);
              Threads.post(new ConversationChangedTask(localFolderListener, localList, i));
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
   * Same per-listener index loop and error handling as the change notification.
   */
  public final void notifyCategoryChanged(int paramInt)
  {
    if (this.listeners == null) {
      return;
    }
    paramInt = normalizeCategory(paramInt);
    synchronized (this.listeners)
    {
      for (int i = 0; i < this.listeners.size(); i++) {
        try
        {
          ConversationChangeListener localConversationChangeListener = this.listeners.get(i);
          if (localConversationChangeListener != null) {
            localConversationChangeListener.onCategoryChanged(paramInt);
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
   * Type 2 updates the source. Type 3 removes by target and type key and reports the cached
   * instance, or the input if none was cached. Null entries are skipped, which shortens the
   * result. Other types only rebuild. Returns true only when a non-empty batch was posted with as
   * many items as the input.
   */
  public final boolean updateSource(ConversationSource paramConversationSource, int changeTypeCode, List<KwaiConversation> paramList, int categoryId)
  {
    boolean bool = false;
    if (paramConversationSource == null) {
      return false;
    }
    List<KwaiConversation> localList;
    if (changeTypeCode == 2)
    {
      localList = paramList;
      paramConversationSource.update(paramList);
    }
    else
    {
      localList = paramList;
      if (changeTypeCode == 3) {
        synchronized (paramConversationSource)
        {
          localList = new ArrayList();
          for (KwaiConversation localKwaiConversation : paramList)
          {
            if (localKwaiConversation == null)
            {
              KwaiLogger.warn("ConversationResoureManager", "onKwaiConversationChanged CHANGE_TYPE_DELETE a NULL conversation.");
              continue;
            }
            String str = CodeUtil.joinWithIndex(localKwaiConversation.getTarget(), localKwaiConversation.getTargetType());
            localList.add(NullSafe.of(paramConversationSource.conversationMap.remove(str)).orElse(localKwaiConversation));
          }
        }
      }
    }
    synchronized (paramConversationSource)
    {
      ArrayList<KwaiConversation> localArrayList = new ArrayList(paramConversationSource.conversationMap.values());
      // Rebuilds the visible list from the map in comparator order. Target type 8 is kept only if
      // FmpTracker's global instance allows the target.
      Collections.sort(localArrayList, new ConversationComparator(paramConversationSource));
      paramConversationSource.conversations.clear();
      if (localArrayList.size() > 0)
      {
        for (KwaiConversation localKwaiConversation : localArrayList) {
          if (localKwaiConversation != null) {
            if (8 == localKwaiConversation.getTargetType())
            {
              if (FmpTracker.getGlobal().isTargetAllowed(localKwaiConversation.getTarget())) {
                paramConversationSource.conversations.add(localKwaiConversation);
              }
            }
            else {
              paramConversationSource.conversations.add(localKwaiConversation);
            }
          }
        }
      }
      else
      {
        paramConversationSource.conversations.addAll(localArrayList);
      }
    }
    if (CollectionUtils.isEmpty(localList)) {
      return false;
    }
    Message localMessage = new Message();
    localMessage.what = 3;
    localMessage.arg1 = changeTypeCode;
    localMessage.arg2 = categoryId;
    localMessage.obj = localList;
    this.mainHandler.sendMessage(localMessage);
    if (CollectionUtils.size(localList) == CollectionUtils.size(paramList)) {
      bool = true;
    }
    return bool;
  }
}
