/*
 * Shared no-op Rx success callback that casts each value to EmptyResult and discards it.
 */
package app.im.command;

import result.EmptyResult;

public final class EmptyConsumer implements io.reactivex.functions.Consumer {
  public static final EmptyConsumer noopConsumer = new EmptyConsumer();

  @Override
  public final void accept(Object o) {
    EmptyResult emptyResult = (EmptyResult) o;
  }

}
