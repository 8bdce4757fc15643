/*
 * Holds the upload file-size limit and checks whether a message has an entry in the upload
 * progress map.
 */
package com.kwai.imsdk.internal;

import com.kwai.imsdk.msg.KwaiMessage;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UploadManager
{
  public static final UploadManager INSTANCE = new UploadManager();
  
  public static final Map<String, ObservableEmitter> listenersById = new ConcurrentHashMap();
  
  /**
   * Keyed by sender and client seq joined with an underscore, e.g. sender u1 with client seq 7
   * gives u1_7.
   */
  public final Map<String, Float> progressMap = new HashMap();
  
  public static UploadManager getInstance()
  {
    return INSTANCE;
  }
  
  /**
   * Rejects only existing files strictly larger than 4294967296 bytes (4 GiB); a null or missing
   * file passes, and a file of exactly that size is allowed.
   */
  public static void checkFileSize(File paramFile)
  {
    if ((paramFile != null) && (paramFile.exists()) && (paramFile.length() > 4294967296L)) {
      throw new FileSizeExceedException(4294967296L);
    }
  }
  
  /**
   * The server seq plays no part in the key.
   */
  public boolean isUploading(KwaiMessage paramKwaiMessage)
  {
    String sender = paramKwaiMessage.getSender();
    long clientSeq = paramKwaiMessage.getClientSeq();
    paramKwaiMessage.getSeq();
    String progressKey = sender + "_" + clientSeq;
    return this.progressMap.containsKey(progressKey);
  }
  
  /**
   * onStart, onSuccess and onError cover an upload's lifecycle; UploadProgressCallback fixes the
   * result type to String and adds progress, cancel, finish and URL events.
   */
  public static abstract interface UploadCallback<T>
  {
    public abstract void onError(int paramInt, String paramString);
    
    public abstract void onStart();
    
    public abstract void onSuccess(T paramT);
  }
  
  public static abstract interface UploadProgressCallback
    extends UploadManager.UploadCallback<String>
  {
    public abstract void onCancel();
    
    public abstract void onFinish(Map<String, Object> paramMap);
    
    public abstract void onProgress(float paramFloat);
    
    public abstract void onUploadedUrl(String paramString);
  }
  
  /**
   * Unchecked, as a subclass of IllegalArgumentException, so callers such as sendMessage need not
   * declare it; the message states the byte limit passed by checkFileSize.
   */
  public static class FileSizeExceedException
    extends IllegalArgumentException
  {
    public FileSizeExceedException(long paramLong)
    {
      super(String.format("file bytes too much, limit=%s", Long.valueOf(paramLong)));
    }
  }
}
