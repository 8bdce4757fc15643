/*
 * Zero-argument function with a shared INSTANCE that returns a fixed message saying the feature
 * provider is not enabled and will not initialize.
 */
package app.userfeature;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserFeatureNotInitMessage extends Lambda<String> implements Function0<String> {

  public static final UserFeatureNotInitMessage INSTANCE = new UserFeatureNotInitMessage();

  public UserFeatureNotInitMessage() {
    super(0);
  }

  @Override
  @NotNull
  public final String invoke() {
    return "UserFeatureProvider not enable, do not init";
  }
}
