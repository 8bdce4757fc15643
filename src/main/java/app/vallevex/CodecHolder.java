package app.vallevex;

/** The shared line formatters: plain lines, and CRLF lines for the V2 buffer. */
public class CodecHolder {
  private static final CodecHolder INSTANCE = new CodecHolder();

  public final LogFormatter formatter = new LogFormatter();
  public final LogFormatter formatterV2 = new BufferedLogFormatter();

  public static CodecHolder getInstance() {
    return INSTANCE;
  }
}
