/*
 * Carries one click event as a JSON feature named click. The constructor copies the event type,
 * action and secondary action, and pulls the experiment tag and photo id out of the optional photo
 * package.
 */
package app.feature;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.kgi.feature.KgiJsonFeature;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKgiClickEventFeature.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KgiClickEventFeature.kt\ncom/kwai/framework/kgi/impl/KgiClickEventFeature\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,49:1\n1#2:50\n*E\n")
public final class ClickEventFeature extends KgiJsonFeature {
  public ClickEventFeature(@Nullable ClientContent.PhotoPackage photoPackage, @Nullable ClientEvent.ExpTagTransList expTagTrans, int eventType, int action, @Nullable String action2) {
    super("click");
    this.eventType = eventType;
    this.action = action;
    this.action2 = action2;
    // A null package or a null field becomes an empty string, so expTag and photoId are never null
    // even though both inputs may be; only action2 stays nullable.
    this.expTag = photoPackage != null && photoPackage.expTag != null ? photoPackage.expTag : "";
    this.photoId = photoPackage != null && photoPackage.identity != null ? photoPackage.identity : "";
  }

  /**
   * SerializedName fixes the JSON key, so renaming the Java field leaves the output unchanged.
   */
  @SerializedName("event_type")
  @JvmField
  public final int eventType;
  @SerializedName("action")
  @JvmField
  public final int action;
  @SerializedName("action2")
  @Nullable
  @JvmField
  public final String action2;
  @SerializedName("exp_tag")
  @NotNull
  @JvmField
  public final String expTag;
  @SerializedName("pid")
  @NotNull
  @JvmField
  public final String photoId;
}
