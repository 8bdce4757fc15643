/*
 * Keeps the in-memory message cache for one conversation, identified by account, app, target type
 * and target id. sendMessage runs a new message through the app's registered interceptor, persists
 * it through OldMessageSink and puts it into the cache. onMessageChanged receives change batches
 * for all conversations, keeps only this conversation's messages, applies inserts, updates or
 * deletes to the cache and forwards them to the optional listener. getMaxSeq and lastNotifiedSeq
 * together decide whether a batch is applied or dropped.
 */
package com.kwai.imsdk.internal;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.kwai.imsdk.internal.util.CollectionUtils;
import com.kwai.imsdk.msg.KwaiMessage;

import logutil.MessageLogUtil;

import core.FileMessage;
import core.MessageCache;
import core.MultiFileMessage;

import storage.OldMessageSink;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import logging.KwaiLogger;

import seq.SeqEntry;


import app.upload.UploadItem;

import client.MessageCallback;
import client.MessageChangeListener;

import sender.MessageInterceptor;
import sender.SenderRegistry;

public class ChatMessageManager
  extends MessageChangeListener
{
  /**
   * Shared immutable results that differ only in the Boolean flag, true here and false in
   * EMPTY_RESULT, each with an empty list.
   */
  public static final Pair<Boolean, List<KwaiMessage>> EMPTY_FINISHED_RESULT = new Pair(Boolean.valueOf(true), Collections.emptyList());
  
  public static final io.reactivex.Observable<Object> EMPTY_OBSERVABLE = io.reactivex.subjects.PublishSubject.create();
  
  public static final Pair<Boolean, List<KwaiMessage>> EMPTY_RESULT = new Pair(Boolean.valueOf(false), Collections.emptyList());
  
  public static final MessageCallback<KwaiMessage> NO_OP_CALLBACK = new MessageCallback<KwaiMessage>()
  {
    @Override
    public void onSuccess(KwaiMessage paramAnonymousKwaiMessage) {}
  };
  
  /**
   * Static, so counts keyed by a long id are shared by every manager instance; the concurrent map
   * allows access from several threads.
   */
  public static final Map<Long, Integer> retryCounts = new ConcurrentHashMap();
  
  public final String accountId;
  
  public final String appId;
  
  public final String targetId;
  
  public final int targetType;
  
  @Deprecated
  public MessageChangeListener listener;
  
  public volatile boolean isLoadingOlder = false;
  
  public volatile boolean isLoadingNewer = false;
  
  public volatile boolean hasMoreOlder = true;
  
  public final AtomicInteger loadRequestCount = new AtomicInteger(0);
  
  public long startSeq = -1L;
  
  public long lastNotifiedSeq = -1L;
  
  public final MessageCache messageList;
  
  public final Set<Long> pendingIds;
  
  public final ChatMessageManager.MessageIdSet pendingHolder;
  
  public final Object seqLock = new Object();
  
  public final Object stateLock = new Object();
  
  public final UploadItem uploadItem;
  
  /**
   * pendingIds is one concurrent set handed to both pendingHolder and the UploadItem, so ids added
   * through either are visible to the other.
   */
  public ChatMessageManager(String ownerAccountId, String sdkAppId, int chatTargetType, String chatTargetId)
  {
    this.messageList = new MessageCache();
    this.pendingIds = Collections.newSetFromMap(new ConcurrentHashMap());
    this.pendingHolder = new ChatMessageManager.MessageIdSet(this.pendingIds);
    this.accountId = ownerAccountId;
    this.appId = sdkAppId;
    this.targetId = chatTargetId;
    this.targetType = chatTargetType;
    this.uploadItem = new UploadItem(sdkAppId, this.pendingHolder);
  }
  
  public String getTarget()
  {
    return this.targetId;
  }
  
  public int getTargetType()
  {
    return this.targetType;
  }
  
  /**
   * Returns a new ArrayList copied from the cache's non-hollow list, so callers cannot change the
   * cache through it; the empty list is only for a null cache field.
   */
  @androidx.annotation.NonNull
  public List<KwaiMessage> getMessageList()
  {
    MessageCache localMessageCache = this.messageList;
    if (localMessageCache != null)
    {
      MessageLogUtil.log("getNoHollowKwaiMessageList", localMessageCache.noHollowMessages);
      List<KwaiMessage> localList = localMessageCache.noHollowMessages;
      return localList == null ? null : new ArrayList(localList);
    }
    return Collections.emptyList();
  }
  
  /**
   * Under the cache lock, compares the seq of the first seq-index entry with the seq of the first
   * sorted message and returns the larger, or -1 when both are absent; e.g. index head 40 and list
   * head 42 give 42.
   */
  public long getMaxSeq()
  {
    MessageCache localMessageCache = this.messageList;
    long maxSeq;
    synchronized (localMessageCache)
    {
      MessageCache.SeqIndex localSeqIndex = localMessageCache.seqIndex;
      List<SeqEntry> localEntries = localSeqIndex.entries;
      long firstIndexedSeq;
      SeqEntry localSeqEntry;
      if ((localEntries != null) && (!localEntries.isEmpty()) && ((localSeqEntry = localSeqIndex.entries.get(0)) != null)) {
        firstIndexedSeq = localSeqEntry.getSeq();
      } else {
        firstIndexedSeq = -1L;
      }
      List<KwaiMessage> localList = new ArrayList(CollectionUtils.size(localMessageCache.sortedMessages));
      if (!CollectionUtils.isEmpty(localMessageCache.sortedMessages)) {
        localList.addAll(localMessageCache.sortedMessages);
      }
      maxSeq = Math.max(firstIndexedSeq, (!CollectionUtils.isEmpty(localList)) && (localList.get(0) != null) ? localList.get(0).getSeq() : -1L);
    }
    return maxSeq;
  }
  
  /**
   * Only acts when the app's sender has an interceptor and the message is non-null; the
   * interceptor sees the message before anything is saved. File messages without an upload URI, or
   * whose first save returns false, are preprocessed, checked for a local file and for the size of
   * each file, then saved again; a missing file throws IllegalArgumentException and an oversized
   * one FileSizeExceedException, both before the cache is touched.
   */
  public void sendMessage(KwaiMessage paramKwaiMessage)
    throws Throwable
  {
    MessageInterceptor localMessageInterceptor = SenderRegistry.INSTANCES.get(this.appId).interceptor;
    int i;
    if ((localMessageInterceptor != null) && (paramKwaiMessage != null))
    {
      localMessageInterceptor.intercept(paramKwaiMessage);
      i = 1;
    }
    else
    {
      i = 0;
    }
    if (i != 0)
    {
      if ((paramKwaiMessage instanceof FileMessage))
      {
        FileMessage localFileMessage = (FileMessage)paramKwaiMessage;
        if ((TextUtils.isEmpty(localFileMessage.getUploadUri())) || (!OldMessageSink.getInstance(this.appId).save(localFileMessage, true)))
        {
          localFileMessage.preProcessBeforeUpload();
          if (localFileMessage.getUploadFile() == null) {
            throw new IllegalArgumentException("file not exist");
          }
          if ((localFileMessage instanceof MultiFileMessage)) {
            for (File localFile : ((MultiFileMessage)localFileMessage).getUploadFiles().values()) {
              UploadManager.checkFileSize(localFile);
            }
          }
          UploadManager.checkFileSize(new File(Uri.parse(localFileMessage.getUploadFile()).getPath()));
          OldMessageSink.getInstance(this.appId).save(localFileMessage, true);
        }
      }
      else
      {
        OldMessageSink.getInstance(this.appId).save(paramKwaiMessage, false);
      }
      // Put into the cache last, so a message that failed validation never appears in the list.
      this.messageList.put(paramKwaiMessage, true, true);
    }
  }
  
  public void onMessageChanged(int paramInt, List<KwaiMessage> paramList)
  {
    if (CollectionUtils.isEmpty(paramList)) {
      return;
    }
    KwaiLogger.info("KwaiChatManager", "onKwaiMessageChanged changeType = " + paramInt + " msgSize = " + paramList);
    List<KwaiMessage> localObject = new ArrayList();
    long batchMaxSeq = -1L;
    for (KwaiMessage localKwaiMessage : paramList)
    {
      if ((this.targetType == localKwaiMessage.getTargetType()) && (this.targetId.equals(localKwaiMessage.getTarget())))
      {
        localObject.add(localKwaiMessage);
        batchMaxSeq = Math.max(batchMaxSeq, localKwaiMessage.getSeq());
      }
    }
    int i;
    // Gate: when the cache has messages, a non-negative max seq and a positive lastNotifiedSeq
    // above it, the batch is held back; otherwise lastNotifiedSeq is reset to -1 and the batch
    // applies.
    if ((!CollectionUtils.isEmpty(getMessageList())) && (getMaxSeq() >= 0L) && (this.lastNotifiedSeq > 0L) && (getMaxSeq() < this.lastNotifiedSeq)) {
      i = 0;
    } else {
      i = 1;
    }
    if (i != 0)
    {
      this.lastNotifiedSeq = -1L;
    }
    else
    {
      // Remembers the highest seq seen while gated and drops batches reaching past the cache's
      // max; e.g. cache max 100 and lastNotifiedSeq 120: a batch up to 130 raises it to 130 and is
      // dropped, one up to 90 is applied.
      this.lastNotifiedSeq = Math.max(this.lastNotifiedSeq, batchMaxSeq);
      if (batchMaxSeq > getMaxSeq()) {
        return;
      }
    }
    MessageCache localMessageCache = this.messageList;
    // Type 1 inserts every non-draft message; type 2 only replaces non-draft messages whose key is
    // already cached, so updates never add entries; type 3 removes; any other type returns without
    // notifying the listener.
    if (paramInt == 1)
    {
      if (!localObject.isEmpty())
      {
        for (int j = 0; j < localObject.size(); j++) {
          if (!localObject.get(j).isDraftOutboundStatus()) {
            localMessageCache.put(localObject.get(j), false, false);
          }
        }
        localMessageCache.flush();
      }
    }
    else if (paramInt == 2)
    {
      if (!localObject.isEmpty())
      {
        for (int j = 0; j < localObject.size(); j++) {
          if ((!localObject.get(j).isDraftOutboundStatus()) && (localMessageCache.messageKeys.contains(MessageCache.keyOf(localObject.get(j))))) {
            localMessageCache.put(localObject.get(j), false, true);
          }
        }
        localMessageCache.flush();
      }
    }
    else
    {
      if (paramInt != 3) {
        return;
      }
      if (!localObject.isEmpty())
      {
        for (int j = 0; j < localObject.size(); j++) {
          localMessageCache.remove(localObject.get(j), false);
        }
        localMessageCache.flush();
      }
    }
    // The listener gets only this conversation's messages, including drafts that were not cached,
    // and is called even when the filtered list is empty.
    MessageChangeListener localListener = this.listener;
    if (localListener != null) {
      localListener.onMessageChanged(paramInt, localObject);
    }
  }
  
  public static class MessageIdSet
  {
    public final Set<Long> ids;
    
    public MessageIdSet(Set<Long> paramSet)
    {
      this.ids = paramSet;
    }
  }
}
