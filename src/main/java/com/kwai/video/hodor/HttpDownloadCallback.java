package com.kwai.video.hodor;

import com.kwai.video.hodor.anotations.CalledByNative;

import java.nio.ByteBuffer;

/** How the engine hands an HTTP task its headers, body data and end. */
public interface HttpDownloadCallback {
  @CalledByNative
  void onReceiveData(byte[] buffer);

  @CalledByNative
  void onNioReceiveData(ByteBuffer buffer, int size);

  @CalledByNative
  void onConnectionInfoParsed(String header, ResponseNetworkInfo info);

  @CalledByNative
  void onDownloadComplete(int errcode, int quicErrcode, ResponseNetworkInfo info);

  @CalledByNative
  void onCdnRetryDownloadComplete(int errcode, int quicErrcode, ResponseNetworkInfo[] infoArray);
}
