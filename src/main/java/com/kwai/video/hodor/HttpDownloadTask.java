/*
 * Holds one HTTP request's settings (URL, backup URLs, headers, timeouts, priority) in fields that
 * native code reads, and collects the response that native code delivers through
 * mHttpDownloadCallback. Response bytes go either as byte arrays into an okio Buffer or as
 * ByteBuffers into a growable direct ByteBuffer, chosen once at construction by
 * HodorConfig.enableImageBufferPreAllocate(). On completion onTaskDownloadComplete turns the
 * collected bytes into an okhttp ResponseBody. It then sets finished and notifies on the httpCall
 * monitor, which releases threads blocked in waitForFinish. The inherited submit, pause, resume
 * and cancel do nothing here.
 */
package com.kwai.video.hodor;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.hodor.anotations.AccessedByNative;
import com.kwai.video.hodor.okhttp.HodorException;
import com.kwai.video.hodor.okhttp.HodorFinishListener;
import com.kwai.video.hodor.util.HeaderUtil;
import com.kwai.video.hodor.util.HodorLog;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpDownloadTask extends AbstractHodorTask {
    public BaseTaskInfo mTaskInfo;
    /**
     * Set by the callbacks when native reports a nonzero error code or when buffering fails; null
     * means no error has been recorded.
     */
    public HodorException exception;
    /**
     * Request headers; every mutator re-flattens this map into mHttpHeadersString, the field
     * native code reads, so the two must be changed together.
     */
    public Map<String, String> mHeaderMap;

    /**
     * Read and written under the httpCall monitor; it becomes true only in the finally block of
     * onTaskDownloadComplete.
     */
    public boolean finished;
    public Headers mResponseHeaders;
    /**
     * Used only when enablePreAllocate is false; mByteBuffer is used only when it is true.
     */
    public Buffer mResponseBuffer;
    public ByteBuffer mByteBuffer;

    public Call httpCall;
    public ResponseBody result_body;

    public HodorFinishListener mHodorFinishListener;
    /**
     * Filled only on the CDN-retry completion path; the single-attempt path stores mResponseInfo
     * instead.
     */
    public ResponseNetworkInfo[] mResponseInfoArray;

    @AccessedByNative
    public String[] mBackUrls;
    @AccessedByNative
    public String mHttpHeadersString;
    @AccessedByNative
    public String mRequestId;
    @AccessedByNative
    public HttpDownloadCallback mHttpDownloadCallback;
    @AccessedByNative
    public HttpPriorityClass mPriorityClass;
    @AccessedByNative
    public ResponseNetworkInfo mResponseInfo;
    @AccessedByNative
    public long mTaskCreateTime;
    @AccessedByNative
    public int mConnectTimeoutMs;
    @AccessedByNative
    public int mReadTimeoutMs;
    @AccessedByNative
    public boolean mIsImageArch;
    @AccessedByNative
    public boolean enablePreAllocate;
    @AccessedByNative
    public String mUrl;


    public native int cancelHttpTask();

    public native int submitHttpTask();


    public HttpDownloadTask(@NonNull String url, Call newCall) {
        mTaskInfo = new BaseTaskInfo();
        exception = null;
        mHeaderMap = new HashMap<String, String>();
        // Default timeouts are 3000 ms to connect and 5000 ms to read, until the setters change
        // them.
        mConnectTimeoutMs = 3000;
        mReadTimeoutMs = 5000;
        finished = false;
        mIsImageArch = true;
        enablePreAllocate = false;
        mPriorityClass =  HttpPriorityClass.httpPriorityNormal;
        mTaskCreateTime = System.currentTimeMillis();
        mUrl = url;
        mResponseHeaders = null;
        mResponseInfo = new ResponseNetworkInfo();
        setDefaultHttpDownloadCallback();
        httpCall = newCall;
        // This overwrites the false assigned above, so the config value decides which buffer
        // exists below.
        enablePreAllocate = HodorConfig.enableImageBufferPreAllocate();
        if(!enablePreAllocate) {
            mResponseBuffer = new Buffer();
        } else {
            // A zero-capacity placeholder; onTaskConnectionInfoParsed replaces it with one sized
            // from the expected length.
            mByteBuffer = ByteBuffer.allocateDirect(0);
        }
    }

    public ResponseBody getResponseBody() {
        return result_body;
    }

    public void setDefaultHttpDownloadCallback() {
        // Adapter that routes each native callback into this task's onTask* methods and then into
        // mHodorFinishListener.
        mHttpDownloadCallback = new HttpDownloadCallback() {
            @Override
            public void onReceiveData(byte[] buffer) {
                onTaskReceiveData(buffer);
            }

            @Override
            public void onNioReceiveData(ByteBuffer buffer, int size) {
                try {
                    // Exceptions on the NIO path, such as a failed direct allocation, are logged
                    // and not passed back to the native caller.
                    onTaskNioReceiveData(buffer, size);
                } catch (Exception e) {
                    HodorLog.e("Exception e", e.getMessage());
                }
            }

            @Override
            public void onConnectionInfoParsed(String header, ResponseNetworkInfo info) {
                if (info.error_code != 0) {
                    if (info.error_msg.isEmpty()) {
                        // A nonzero code with an empty message gets a built one, e.g. error_code
                        // -5 becomes "Unexpected Hodor Error, Error_code: -5".
                        info.error_msg = String.format("Unexpected Hodor Error, Error_code: %d", info.error_code);
                    }
                    exception = new HodorException(info.error_msg, null);
                }
                // Replacing mResponseInfo here makes getTotalBytes and the completion content type
                // use this connection's values.
                mResponseInfo = info;
                onTaskConnectionInfoParsed(header, info);
            }

            @Override
            public void onDownloadComplete(int errcode, int quicErrcode, ResponseNetworkInfo info) {
                if (info.error_code != 0) {
                    if (info.error_msg.isEmpty()) {
                        info.error_msg = String.format("Unexpected Hodor Error, Error_code: %d", info.error_code);
                    }
                    exception = new HodorException(info.error_msg, null);
                }
                mResponseInfo = info;
                onTaskDownloadComplete(errcode, quicErrcode);
                // No null check is made, so setHodorFinishListener must be called before the
                // download completes.
                mHodorFinishListener.onRequestFinished(info);
            }

            @Override
            public void onCdnRetryDownloadComplete(int errcode, int quicErrcode, ResponseNetworkInfo[] info_array) {
                if (info_array.length > 0) {
                    // The last element is treated as the final attempt; its message uses the
                    // overall errcode and the attempt count, e.g. errcode 7 with three entries
                    // gives "...Error_code: 7, Cdn retry time: 3".
                    ResponseNetworkInfo info = info_array[info_array.length - 1];
                    if (info.error_code != 0) {
                        if (info.error_msg.isEmpty()) {
                            info.error_msg = String.format("Unexpected Hodor Error, Error_code: %d, Cdn retry time: %d", errcode, info_array.length);
                        }
                        exception = new HodorException(info.error_msg, null);
                    }

                    mResponseInfoArray = info_array;
                    // mResponseInfo is not replaced on this path, so the content type comes from
                    // the last onConnectionInfoParsed.
                    onTaskDownloadComplete(errcode, quicErrcode);
                    mHodorFinishListener.onCdnRetryRequestFinished(info_array);
                } else {
                    // With an empty array nothing completes the task: finished stays false and no
                    // listener is notified.
                    HodorLog.e("[HttpDownloadTask.onCdnRetryDownloadComplete] error, info_array size is 0, mRequestId:%s", mRequestId);
                }
            }
        };
    }
    public HodorException getException() {
        return exception;
    }

    public void setHodorFinishListener(HodorFinishListener listener) {
        mHodorFinishListener = listener;
    }

    public HttpPriorityClass getPriorityClass() {
        return mPriorityClass;
    }

    public void setPriorityClass(HttpPriorityClass prioity) {
        // A null priority is ignored and the previous one kept.
        if (prioity != null) {
            mPriorityClass = prioity;
        }
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    @Override
    public void setAwesomeCacheCallback(AwesomeCacheCallback callback) {
        // DO NOT SUPPORT AWESOME_CACHE
        return;
    }


    public long getTotalBytes() {
        return mResponseInfo.expected_bytes;
    }

    /**
     * In heap mode this is the buffered size, which drops to 0 once completion drains the buffer.
     * In direct mode it is the write position while downloading, and the body length after
     * completion has released mByteBuffer.
     */
    public long getDownloadedBytes() {
        if(!enablePreAllocate) {
            return mResponseBuffer.size();
        } else {
            ByteBuffer buffer = mByteBuffer;
            if (buffer != null) {
                return buffer.position();
            }
            return result_body != null ? result_body.contentLength() : 0;
        }
    }

    @Override
    public void setConnectTimeoutMs(int connectTimeoutMs) {
        this.mConnectTimeoutMs = connectTimeoutMs;
    }

    public void setReadTimeoutMs(int readTimeoutMs) {
        this.mReadTimeoutMs = readTimeoutMs;
    }

    public void setIsImageArch(boolean isImageArch) {
        this.mIsImageArch = isImageArch;
    }

    @Override
    public void submit() {
        // DO NOT SUPPORT SUBMIT
        return;
    }

    @Override
    public void resume() {
        // DO NOT SUPPORT RESUME
        return;
    }

    @Override
    public void pause() {
        // DO NOT SUPPORT PAUSE
        return;
    }

    @Override
    public void cancel() {
        // DO NOT SUPPORT CANCEL
        return;
    }

    /**
     * Holds both this task's monitor and httpCall's; wait() releases only httpCall's, so a second
     * waitForFinish caller blocks on the task monitor. The loop re-checks after every wakeup, and
     * an interrupt is logged and waiting continues.
     */
    public synchronized void waitForFinish() {
        synchronized (this.httpCall) {
            while (!finished && !this.httpCall.isCanceled()) {
                try {
                    this.httpCall.wait();
                } catch (InterruptedException e) {
                    HodorLog.w("[HttpDownloadTask.waitForFinish]Interrupted request_id: " + mRequestId + " error_msg: " + e.getMessage());
                }
            }
        }
    }

    public void setBackUrls(String[] backUrls ) {
        // Null or empty arrays are ignored, keeping any earlier backup URLs.
        if(backUrls != null && backUrls.length > 0) {
            mBackUrls = backUrls;
        }
    }

    public void clearHeaders() {
        mHeaderMap.clear();
        mHttpHeadersString = "";
    }

    /**
     * Replaces the whole map instead of merging; for a repeated name only the first value
     * survives, e.g. Accept: a and Accept: b give Accept=a.
     */
    public void setHeaders(Headers headers) {
        // keep only the first value of each header name
        Map<String, List<String>> multimap = headers.toMultimap();
        HashMap<String, String> headerMap = new HashMap<>();
        for (String name : multimap.keySet()) {
            headerMap.put(name, multimap.get(name).get(0));
        }
        mHeaderMap = headerMap;
        mHttpHeadersString = HeaderUtil.parseHeaderMapToFlatString(headerMap);
    }

     public void addHeader(@NonNull Map<String, String> httpHeaderMap) {
        // Merges into the current map; a key already present is overwritten by the new value.
        for (Map.Entry<String, String> pairs : httpHeaderMap.entrySet()) {
            mHeaderMap.put(pairs.getKey(), pairs.getValue());
        }
        mHttpHeadersString = HeaderUtil.parseHeaderMapToFlatString(mHeaderMap);
    }

    public void addHeader(String key, String value) {
        mHeaderMap.put(key, value);
        mHttpHeadersString = HeaderUtil.parseHeaderMapToFlatString(mHeaderMap);
    }

    public void onTaskReceiveData(byte[] data) {
        // In direct-buffer mode mResponseBuffer is null, so byte arrays delivered then are
        // dropped.
        if (mResponseBuffer != null) {
            try {
                mResponseBuffer.write(data);
            } catch (Exception e) {
                HodorLog.e("[HttpDownloadTask.onTaskReceiveData]Write Buffer Error, request_id:%s, error_msg: %s", mRequestId, e.getMessage());
            }
        }
    }

    public void onTaskConnectionInfoParsed(String header, ResponseNetworkInfo info) {
        mResponseHeaders = Headers.of(HeaderUtil.parseFlatStringToHeaderMap(header));
        if (enablePreAllocate) {
            long contentLen = info.expected_bytes;
            // The cast plus range check send unknown or large lengths to 0, e.g. -1 gives 0, 20
            // MiB (over the 10485760 limit) gives 0, and 3 GiB casts to -1073741824 and gives 0. A
            // 0 capacity simply makes onTaskNioReceiveData grow the buffer on first data.
            int contentLenInt =  (int)contentLen;
            if (contentLenInt <0 || contentLenInt >= 10 * 1024 * 1024) {
                contentLenInt = 0;
            }
            mByteBuffer = ByteBuffer.allocateDirect(contentLenInt);
            if (mByteBuffer == null) {
                exception = new HodorException("Hodor AllocateDirect Failed", null);
                return;
            }
        }
    }

    public void onTaskNioReceiveData(ByteBuffer data, int size) throws IOException {
        if (mByteBuffer == null) {
            exception = new HodorException("Hodor AllocateDirect Failed_1", null);
            return;
        }

        // The space check uses size while put copies all remaining bytes of data, so the two are
        // expected to match.
        if (mByteBuffer.remaining() >= size) {
            mByteBuffer.put(data);
        } else {
            // Grows to twice the needed total, e.g. position 100 and size 50 give a capacity of
            // 300.
            int newDataLen = (mByteBuffer.position() + size) * 2;
            ByteBuffer newBuffer = ByteBuffer.allocateDirect(newDataLen);
            // Flip limits the copy to the bytes written so far, from 0 to the old position.
            mByteBuffer.flip();
            newBuffer.put(mByteBuffer);
            mByteBuffer = newBuffer;
            mByteBuffer.put(data);
        }
    }

    public void onTaskDownloadComplete(int errorCode, int quicErrno) {

        MediaType mediaType = MediaType.parse(mResponseInfo.content_type);
        try {
            if(enablePreAllocate) {
                if (mByteBuffer == null) {
                    exception = new HodorException("Hodor AllocateDirect Failed_2", null);
                    return;
                }
                // Position is read before flip, so the array holds exactly the bytes written.
                byte[] trueData = new byte[mByteBuffer.position()];
                mByteBuffer.flip();
                mByteBuffer.get(trueData);
                result_body = ResponseBody.create(mediaType, trueData);
                HodorLog.d("[HttpDownloadTask.onTaskDownloadComplete]ResponseBody Create, request_id:" + mRequestId + " mByteBuffer size: " + mByteBuffer.position());
                // Dropping the buffer makes getDownloadedBytes fall back to the body's content
                // length.
                mByteBuffer.clear();
                mByteBuffer = null;
            } else {
                // readByteArray drains the buffer, so the size logged next is read after draining.
                result_body = ResponseBody.create(mediaType, mResponseBuffer.readByteArray());
                HodorLog.d( "[HttpDownloadTask.onTaskDownloadComplete]ResponseBody Create, request_id:" + mRequestId + " mResponseBuffer size:" + mResponseBuffer.size());
            }
        } catch (Exception e) {
            exception = new HodorException("Failed to create ResponseBody: " + e.getMessage(), e);
            HodorLog.e( "[HttpDownloadTask.onTaskDownloadComplete] Exception: " + e.getMessage());
        } finally {
            // Runs even after the early return above or an exception, so waiters are always
            // released once this method is reached.
            synchronized (this.httpCall) {
                finished = true;
                this.httpCall.notifyAll();
            }
        }
    }

    public static void UpdatePriority(String requestId, HttpPriorityClass priority) {
        // Only logs; priority must be non-null because name() is called on it.
        HodorLog.d( "[HttpDownloadTask.UpdatePriority] requestId: %s, priority: %s", requestId, priority.name());
    }

    public String getErrorMsg() {
        // Reads mTaskInfo, not the exception field set by the callbacks.
        return mTaskInfo.getErrorMsg();
    }

    public void setHttpDownloadCallback(HttpDownloadCallback callback) {
        // Replacing the callback bypasses the default adapter, so onTask* methods, finished and
        // the finish listener run only if the new callback triggers them.
        mHttpDownloadCallback = callback;
    }

}
