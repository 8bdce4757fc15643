package qrcode.ar;

import io.reactivex.functions.BiFunction;

import util.StringUtils;

public final class ValidPathSelector implements BiFunction<String, Boolean, String> {
  public static final ValidPathSelector INSTANCE;

  @Override
  public final String apply(String str, Boolean bool) {
    // Gives str only if non-empty and bool is true, else an empty string.
    return (StringUtils.isEmpty(str) || !bool.booleanValue()) ? "" : str;
  }

  static {
    ValidPathSelector validPathSelector = new ValidPathSelector();
    INSTANCE = validPathSelector;
  }
}
