/*
 * Carries one request's exception, HTTP status code and error code into RetryPredicate, which
 * writes the chosen retry reason into retryType.
 */
package net.torbeto;

public class RetryState {
  public final Exception exception;
  public final int statusCode;
  public final int errorCode;
  public int retryType;
  public static RetryState of(Exception exception, int statusCode, int errorCode) {
    return new RetryState(exception, statusCode, errorCode);
  }

  public RetryState(Exception exception, int statusCode, int errorCode) {
    this.exception = exception;
    this.statusCode = statusCode;
    this.errorCode = errorCode;
    // 0 means no reason has been recorded; it stays 0 when RetryPredicate declines to retry.
    this.retryType = 0;
  }

  public int getRetryType() {
    return this.retryType;
  }

  public void setRetryType(int type) {
    this.retryType = type;
  }
}
