/*
 * Checked exception pairing an integer error code with a message; the no-argument form sets code
 * -1 and an empty message, and the two-argument form also hands the message to Exception.
 */
package com.kwai.imsdk.callback;

import commons.StringUtil;

public class KwaiIMException
  extends Exception
{
  public final int mErrorCode;
  public final String mErrorMessage;
  
  public KwaiIMException()
  {
    this.mErrorCode = -1;
    this.mErrorMessage = "";
  }
  
  public int getErrorCode()
  {
    return this.mErrorCode;
  }
  
  public String getErrorMessage()
  {
    return StringUtil.orEmpty(this.mErrorMessage);
  }
  
  public KwaiIMException(int paramInt, String paramString)
  {
    super(paramString);
    this.mErrorCode = paramInt;
    this.mErrorMessage = paramString;
  }
}
