/*
 * Zero-argument function that builds, on each call, a success message naming the user id it was
 * created with.
 */
package app.userfeature;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserFeatureSavedMessage extends Lambda<String> implements Function0<String> {

  public final String uid;

  @Override
  @NotNull
  public final String invoke() {
    Object apply = PatchProxy.apply(this, UserFeatureSavedMessage.class, "1");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }
    // Unless PatchProxy supplies a result, this plain concatenation runs, so a null uid prints as
    // "uid:null".
    return "UserFeatureProvider uid:" + this.uid + " save features success";
  }

  public UserFeatureSavedMessage(String userId) {
    super(0);
    this.uid = userId;
  }
}
