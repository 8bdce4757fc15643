package com.kwai.video.hodor;

/** What the engine reports of a task it ran; the error message is empty until it fails. */
public class BaseTaskInfo {
  public String mErrorMsg = "";

  public String getErrorMsg() {
    return mErrorMsg;
  }
}
