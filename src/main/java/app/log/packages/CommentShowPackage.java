/*
 * Wraps a list of CommentPackage values for kotlinx.serialization, exposing one optional element,
 * commentPackage, tagged with ProtoNumberAnnotation 1. Reading goes through
 * Serializer.deserialize, which notes in a bit mask whether the element arrived and lets the
 * hidden constructor fill in an empty list otherwise; writing goes through Serializer.serialize,
 * which skips an empty list unless the format asks for defaults. Both directions rely on
 * CollectionsKt.emptyList() as the one default, so an empty package round-trips to an equal one.
 * equals, hashCode, toString and both serializer methods defer to PatchProxy first whenever it
 * returns something other than PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class CommentShowPackage {
  @NotNull
  public static final Companion Companion = new Companion(null);

  /**
   * The one list serializer, built on CommentPackage.Serializer.INSTANCE, that childSerializers,
   * deserialize and serialize all take from slot 0.
   */
  @NotNull
  @JvmField
  public static final KSerializer[] serializers = {new ArrayListSerializer<>(CommentPackage.Serializer.INSTANCE)};

  /**
   * Guaranteed non-null: the public constructor rejects null and the hidden one substitutes an
   * empty list.
   */
  @NotNull
  public final List<CommentPackage> commentPackages;

  public CommentShowPackage() {
    // Delegates with CollectionsKt.emptyList(), matching both the hidden constructor's fallback
    // and the value serialize treats as default.
    this(CollectionsKt.emptyList());
  }

  public CommentShowPackage(@NotNull List<CommentPackage> commentPackage) {
    Intrinsics.checkNotNullParameter(commentPackage, "commentPackage");
    commentPackages = commentPackage;
  }

  /**
   * A clear bit 0 means the element never arrived, and the field falls back to CollectionsKt.emptyList(),
   * as in the no-argument constructor.
   */
  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "This synthesized declaration should not be used directly",
    replaceWith = @ReplaceWith(expression = "", imports = {})
  )
  public CommentShowPackage(int seenMask, List commentPackage, SerializationConstructorMarker marker) {
    super();
    // With no required elements the mask to test is 0, so this branch never runs.
    if ((seenMask & 0) != 0) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 0, CommentShowPackage.Serializer.INSTANCE.getDescriptor());
    }
    if ((seenMask & 1) == 0) {
      commentPackages = CollectionsKt.emptyList();
    } else {
      commentPackages = commentPackage;
    }
  }

  public boolean equals(@Nullable Object other) {
    // Any result other than the PatchProxyResult.class sentinel is returned in place of the
    // comparison below.
    Object proxyResult = PatchProxy.applyOneRefs(other, this, CommentShowPackage.class, "5");
    if (proxyResult != PatchProxyResult.class) {
      return (Boolean) proxyResult;
    }
    if (this == other) return true;
    if (!(other instanceof CommentShowPackage)) return false;
    CommentShowPackage that = (CommentShowPackage)other;
    // Null-safe list equality, which compares CommentPackage elements pairwise in order.
    if (!Intrinsics.areEqual((Object) commentPackages, (Object) that.commentPackages)) return false;
    return true;
  }

  public int hashCode() {
    Object proxyResult = PatchProxy.apply(this, CommentShowPackage.class, "4");
    if (proxyResult != PatchProxyResult.class) {
      return ((Number) proxyResult).intValue();
    }
    // Equal lists give equal hashes, keeping this consistent with equals; an empty list gives 1.
    return commentPackages.hashCode();
  }

  @NotNull
  public String toString() {
    Object proxyResult = PatchProxy.apply(this, CommentShowPackage.class, "3");
    if (proxyResult != PatchProxyResult.class) {
      return (String) proxyResult;
    }
    return "CommentShowPackage(commentPackage=" + commentPackages + ")";
  }

  public static final class Companion {
    public Companion() {
      super();
    }

    @NotNull
    public final KSerializer<CommentShowPackage> serializer() {
      return CommentShowPackage.Serializer.INSTANCE;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "This synthesized declaration should not be used directly",
    replaceWith = @ReplaceWith(expression = "", imports = {})
  )
  public static final class Serializer implements GeneratedSerializer {
    @NotNull
    public static final CommentShowPackage.Serializer INSTANCE = new CommentShowPackage.Serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.CommentShowPackage", INSTANCE, 1);
      // Optional element, so absence on input is allowed and maps to the default list.
      serialDescriptor.addElement("commentPackage", true);
      // Annotates the element added on the previous line; moving it would tag a different element.
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
      descriptor = serialDescriptor;
    }

    @NotNull
    public KSerializer[] childSerializers() {
      return new KSerializer[]{CommentShowPackage.serializers[0]};
    }

    @NotNull
    public SerialDescriptor getDescriptor() {
      return CommentShowPackage.Serializer.descriptor;
    }

    @NotNull
    public KSerializer[] typeParametersSerializers() {
      Object proxyResult = PatchProxy.apply(this, CommentShowPackage.Serializer.class, "1");
      if (proxyResult != PatchProxyResult.class) {
        return (KSerializer[])proxyResult;
      }
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public Object deserialize(Decoder decoder) {
      Object commentPackages;
      Object proxyResult = PatchProxy.applyOneRefs(decoder, this, CommentShowPackage.Serializer.class, "2");
      if (proxyResult != PatchProxyResult.class) {
        return (CommentShowPackage)proxyResult;
      }
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      KSerializer[] fieldSerializers = CommentShowPackage.serializers;
      // Serves as the read-loop flag first, then holds the mask of fields that were read.
      int flags = 1;
      if(compositeDecoder.decodeSequentially()) {
        // Sequential decoding yields the element exactly once, and flags is left at 1 so the
        // constructor keeps what was read.
        commentPackages = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], null);
      }
      else {
        int seenMask = 0;
        commentPackages = null;
        while(flags != 0) {
          int index = compositeDecoder.decodeElementIndex(serialDescriptor);
          if(index == -1) {
            flags = 0;
          }
          else {
            if(index != 0) {
              // Only index 0 exists here; any other index besides -1 ends decoding with an
              // exception.
              throw new UnknownFieldException(index);
            }
            // The previous value lets the decoder extend an already read list when the element
            // repeats.
            commentPackages = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], commentPackages);
            seenMask |= 1;
          }
        }
        // For example, input without the element leaves seenMask 0, so the null local list is
        // discarded by the constructor.
        flags = seenMask;
      }
      compositeDecoder.endStructure(serialDescriptor);
      return new CommentShowPackage(flags, ((List)commentPackages), null);
    }

    public void serialize(Encoder encoder, Object value) {
      // Returns without writing when PatchProxy reports the call handled.
      if (PatchProxy.applyVoidTwoRefs(encoder, ((CommentShowPackage)value), this, CommentShowPackage.Serializer.class, "3")) {
        return;
      }
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(((CommentShowPackage)value), "value");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      KSerializer[] fieldSerializers = CommentShowPackage.serializers;
      // Writes the list when the format wants defaults or when it differs from
      // CollectionsKt.emptyList(); an empty list under a format that skips defaults produces no
      // element, and decoding then restores the same empty list.
      if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(((CommentShowPackage)value).commentPackages, CollectionsKt.emptyList())) {
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], ((CommentShowPackage)value).commentPackages);
      }
      compositeEncoder.endStructure(serialDescriptor);
    }
  }
}
