/*
 * Records one switch config lookup as a log message: a source, a key, and the value, category,
 * group and fallback read from a SwitchConfigEntry. Companion.create builds the message with tag
 * "V" and turns the entry's JSON fallback into text. toString joins all seven fields behind the
 * tag in a fixed order.
 */
package switchlog;

import com.kwai.kmp.switchconfig.SwitchConfigEntry;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.switchlog.SwitchLogHelper;

import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElement;

/**
 * <p>
 * description: switch config collect message
 * <p>
 */
public final class SwitchConfigLogMessage extends LogMessage {

  /**
   * Any of these fields may be null; toString prints a null field as an empty slot so that
   * positions stay fixed.
   */
  @Nullable
  public final String source;
  @Nullable
  public final String key;
  @Nullable
  public final String value;
  @Nullable
  public final String category;
  @Nullable
  public final String group;
  @Nullable
  public final String fallback;
  @Nullable
  public final String extra;

  @NotNull
  @Override
  public String toString() {
    Object result = PatchProxy.apply(this, SwitchConfigLogMessage.class, "1");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    // Commas separate the seven slots, so the output has at least six commas after the colon. For
    // example, tag "V", source "src", key "k" and the rest null give "V:src,k,,,,,".
    StringBuilder trim = new StringBuilder()
        .append(getTag())
        .append(':')
        .append(source == null ? "" : source).append(',')
        .append(key == null ? "" : key).append(',')
        .append(value == null ? "" : value).append(',')
        .append(category == null ? "" : category).append(',')
        .append(group == null ? "" : group).append(',')
        .append(fallback == null ? "" : fallback).append(',')
        .append(extra == null ? "" : extra);
    return trim.toString();
  }

  public SwitchConfigLogMessage(@NotNull String tag, @Nullable String source, @Nullable String key,
                                @Nullable String value, @Nullable String category,
                                @Nullable String group, @Nullable String fallback,
                                @Nullable String extra) {
    super(tag);
    Intrinsics.checkNotNullParameter(tag, "tag");
    this.source = source;
    this.key = key;
    this.value = value;
    this.category = category;
    this.group = group;
    this.fallback = fallback;
    this.extra = extra;
  }

  @NotNull
  public static final Companion COMPANION = new Companion(null);

  public static final class Companion {
    @NotNull
    public final SwitchConfigLogMessage create(@NotNull String source, @NotNull String key,
                                               @Nullable SwitchConfigEntry config) {
      Object apply = PatchProxy.applyThreeRefs(source, key, config, this, Companion.class, "1");
      if (apply != PatchProxyResult.class) {
        return (SwitchConfigLogMessage) apply;
      }
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(key, "key");
      // Without an entry, only source and key are filled and every other slot prints empty.
      if (config == null) {
        return new SwitchConfigLogMessage("V", source, key, null, null, null, null, null);
      }
      // String.valueOf turns a null reference from getValue into the text "null", whereas the
      // other fields stay null and print empty.
      String value = String.valueOf(config.getValue());
      String category = config.getCategory();
      String group = config.getGroup();
      SwitchLogHelper.Companion companion = SwitchLogHelper.Companion;
      JsonElement fallback = config.getFallback();
      // Throws NullPointerException if the companion is null, before the fallback is converted.
      Objects.requireNonNull(companion);
      // A patched helper may supply the fallback text. Otherwise numbers and booleans use
      // toString, JsonPrimitive uses its getContent(), and any other type leaves the slot empty.
      Object helperResult = PatchProxy.applyOneRefs(fallback, companion, SwitchLogHelper.Companion.class, "1");
      // extra is passed as null on both paths. A null fallback, a JsonObject or a JsonArray leaves
      // the fallback slot null. JsonNull is a JsonPrimitive, so it gives the text "null".
      return new SwitchConfigLogMessage("V", source, key, value, category, group, helperResult != PatchProxyResult.class ? (String) helperResult :
          (Object) fallback instanceof Number ? fallback.toString() : (Object) fallback instanceof Boolean ? fallback.toString() :
              fallback instanceof JsonPrimitive ? ((JsonPrimitive) fallback).getContent() : null, null);
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
