/*
 * Guava Predicate over RetryState: apply returns whether to retry, and when it does, it stores the
 * reason through setRetryType. Each call picks one of two rule sets by whether AnalyticsHub
 * reports enabled. Only the enabled set looks at the exception. When apply declines, retryType is
 * left unchanged.
 */
package net.torbeto;

import aegon.chrome.net.NetworkException;

import analytics.AnalyticsHub;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import retrofit2.HttpException;

// Decides whether a request is retried and records the reason:
// 1 network failure, 2 unexpected status code, 3 listed error code, 4 other exception
public final class RetryPredicate implements Predicate {
  /**
   * Stateless shared instance; all per-request data lives in the RetryState argument.
   */
  public static final RetryPredicate INSTANCE = new RetryPredicate();

  @Override
  public final boolean apply(Object o) {
    // An argument that is not a RetryState fails this cast with ClassCastException. A null passes
    // the cast and is then rejected by checkNotNull.
    RetryState input = (RetryState) o;
    if (AnalyticsHub.getInstance().isEnabled()) {
      Preconditions.checkNotNull(input);
      Exception exception = input.exception;
      if (exception instanceof NetworkException) {
        int cronetInternalErrorCode = ((NetworkException) exception).getCronetInternalErrorCode();
        // A network failure whose internal code is listed as fatal is never retried, whatever the
        // status code.
        if (RetryCodes.fatalCodes.contains(cronetInternalErrorCode)) {
          return false;
        }
        input.setRetryType(1);
      } else {
        int statusCode = input.statusCode;
        // The upper bound here is 499, but 500 in the other branch. So status 499 is retried with
        // reason 2 only when analytics is enabled; otherwise it falls through to the error-code
        // check.
        if (statusCode < 200 || statusCode >= 499) {
          input.setRetryType(2);
        } else if (RetryCodes.transientCodes.contains(input.errorCode)) {
          input.setRetryType(3);
        } else {
          // For a status from 200 to 498 with an unlisted error code, retry happens only if there
          // is an exception that is not an HttpException.
          if (exception == null || exception instanceof HttpException) {
            return false;
          }
          input.setRetryType(4);
        }
      }
    } else {
      Preconditions.checkNotNull(input);
      int statusCode = input.statusCode;
      if (statusCode < 200 || statusCode >= 500) {
        input.setRetryType(2);
      } else {
        // transientCodes can change at runtime, so the same code may be retried on one call and
        // not on another.
        if (!RetryCodes.transientCodes.contains(input.errorCode)) {
          return false;
        }
        input.setRetryType(3);
      }
    }
    return true;
  }


}
