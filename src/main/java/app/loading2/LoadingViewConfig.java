/*
 * Mutable value object describing how a loading view should look and behave. equals, hashCode and
 * toString each first let the proxy hook supply the result. Otherwise they compare, hash or print
 * all twelve fields in the same order, so two configs with identical field values are equal and
 * hash alike.
 */
package app.loading2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadingViewConfig {
  /**
   * loadingType and animationType are marked not-null, and hashCode calls hashCode on them
   * directly, so a null in either throws NullPointerException there.
   */
  @NotNull
  public String loadingType;
  @Nullable
  public String resUrl;
  @Nullable
  public String bgColor;
  @NotNull
  public String animationType;
  public int width;
  public int height;
  public int offsetTop;
  @Nullable
  public String loadingTextKey;
  @Nullable
  public String loadingText;
  public int timeout;
  @Nullable
  public String name;
  @Nullable
  public String localPath;

  @Override
  public boolean equals(@Nullable Object other) {
    // A non-marker result from the proxy call is taken as the answer and the field comparison is
    // skipped.
    Object result = PatchProxy.applyOneRefs(other, this, LoadingViewConfig.class, "5");
    if (result != PatchProxyResult.class) {
        return (Boolean) result;
    }
    if (this == other) return true;
    if (!(other instanceof LoadingViewConfig)) return false;
    LoadingViewConfig config = (LoadingViewConfig) other;

    // Objects.equals treats two nulls as equal, so nullable fields left unset on both sides still
    // match.
    if (!Objects.equals(loadingType, config.loadingType)) return false;
    if (!Objects.equals(resUrl, config.resUrl)) return false;
    if (!Objects.equals(bgColor, config.bgColor)) return false;
    if (!Objects.equals(animationType, config.animationType)) return false;
    if (width != config.width) return false;
    if (height != config.height) return false;
    if (offsetTop != config.offsetTop) return false;
    if (!Objects.equals(loadingTextKey, config.loadingTextKey)) return false;
    if (!Objects.equals(loadingText, config.loadingText)) return false;
    if (timeout != config.timeout) return false;
    if (!Objects.equals(name, config.name)) return false;
    if (!Objects.equals(localPath, config.localPath)) return false;

    return true;
  }

  @Override
  public int hashCode() {
      Object patched = PatchProxy.apply(this, LoadingViewConfig.class, "4");
      if (patched != PatchProxyResult.class) {
          return ((Number) patched).intValue();
      }
      // Folds the fields with multiplier 31 in equals order, and null nullable fields add 0. For a
      // config where only loadingType and animationType are non-default, the result is
      // loadingType.hashCode()*31^11 + animationType.hashCode()*31^8, with int overflow wrapping
      // silently.
      int result = loadingType.hashCode();
      result = 31 * result + (resUrl == null ? 0 : resUrl.hashCode());
      result = 31 * result + (bgColor == null ? 0 : bgColor.hashCode());
      result = 31 * result + animationType.hashCode();
      result = 31 * result + width;
      result = 31 * result + height;
      result = 31 * result + offsetTop;
      result = 31 * result + (loadingTextKey == null ? 0 : loadingTextKey.hashCode());
      result = 31 * result + (loadingText == null ? 0 : loadingText.hashCode());
      result = 31 * result + timeout;
      result = 31 * result + (name == null ? 0 : name.hashCode());
      result = 31 * result + (localPath == null ? 0 : localPath.hashCode());
      return result;
  }

  @Override
  @NotNull
  public String toString() {
      Object result = PatchProxy.apply(this, LoadingViewConfig.class, "3");
      if (result != PatchProxyResult.class) {
          return (String) result;
      }
      // Output starts with KrnLoadingViewConfig( and then lists every field in equals order. Null
      // fields print as null.
      return "KrnLoadingViewConfig(loadingType=" + loadingType + ", resUrl=" + resUrl + ", bgColor=" + bgColor
              + ", animationType=" + animationType + ", width=" + width + ", height=" + height + ", offsetTop=" + offsetTop
              + ", loadingTextKey=" + loadingTextKey + ", loadingText=" + loadingText + ", timeout=" + timeout
              + ", name=" + name + ", localPath=" + localPath + ")";
  }
}
