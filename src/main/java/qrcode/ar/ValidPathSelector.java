package qrcode.ar;

import io.reactivex.functions.BiFunction;

import util.StringUtils;

public final class ValidPathSelector implements BiFunction<String, Boolean, String> {
  public static final ValidPathSelector INSTANCE;

  @Override
  public final String apply(String path, Boolean bool) {
    // Gives path only if non-empty and bool is true, else an empty string.
    return (StringUtils.isEmpty(path) || !bool.booleanValue()) ? "" : path;
  }

  static {
    ValidPathSelector validPathSelector = new ValidPathSelector();
    INSTANCE = validPathSelector;
  }
}
