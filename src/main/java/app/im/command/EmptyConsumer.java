package app.im.command;

import rxresult.EmptyResult;

/**
 * Shared success callback that ignores its EmptyResult; any other value type fails the cast.
 */
public final class EmptyConsumer implements in3.g_2 {
  public static final EmptyConsumer noopConsumer = new EmptyConsumer();

  @Override
  public final void accept(Object o) {
    EmptyResult emptyResult = (EmptyResult) o;
  }

}
