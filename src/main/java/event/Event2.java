/*
 * Abstract event exposing a code, a payload and a priority. Both factories build an AutoValueEvent
 * with a null code and differ only in priority.
 */
package event;

import com.google.android.datatransport.Priority;

public abstract class Event2<T> {

  /** 创建一个优先级为DEFAULT, 没有额外参数的Event2 **/
  public static <T> Event2<T> ofDefault(T payload) {
    // A null payload makes the AutoValueEvent constructor throw NullPointerException.
    return new AutoValueEvent<T>(null, payload, Priority.DEFAULT);
  }

  /** 创建一个优先级为VERY_LOW，没有额外参数的Event2 **/
  public static <T> Event2<T> ofVeryLow(T payload) {
    return new AutoValueEvent<T>(null, payload, Priority.VERY_LOW);
  }

  public abstract Integer getCode();

  public abstract T getPayload();

  public abstract Priority getPriority();
}
