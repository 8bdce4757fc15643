/*
 * Zero-argument function with a shared INSTANCE that returns a fixed message saying the feature
 * provider is enabled and initializing.
 */
package app.userfeature;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserFeatureInitMessage extends Lambda<String> implements Function0<String> {

  public static final UserFeatureInitMessage INSTANCE = new UserFeatureInitMessage();

  public UserFeatureInitMessage() {
    super(0);
  }

  @Override
  @NotNull
  public final String invoke() {
    return "UserFeatureProvider enable, init";
  }
}
