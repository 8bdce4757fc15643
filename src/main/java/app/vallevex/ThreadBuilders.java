/*
 * Gives each thread its own reusable StringBuilder, created on first use with an initial capacity
 * of bufferSize.
 */
package app.vallevex;

public class ThreadBuilders {
  public static int bufferSize = 512;

  public static ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {
    @Override
    public StringBuilder initialValue() {
      return new StringBuilder(ThreadBuilders.bufferSize);
    }
  };
}
