package nativelib;

/** Whether the cpu-optimize native library has been loaded in this process. */
public final class NativeLibStatus {
  public static volatile boolean loaded;

  private NativeLibStatus() {
  }
}
