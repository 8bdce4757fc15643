/*
 * Holds a list of LocalIntelligentAlbumPackage values and converts it to and from a
 * kotlinx.serialization structure whose only element is that list, tagged with
 * ProtoNumberAnnotation 1. Serializer.deserialize reads the element either in one sequential pass
 * or by looping over element indexes, records in a bit mask whether it arrived, and passes that
 * mask to the hidden constructor, which substitutes an empty list for an absent element.
 * Serializer.serialize leaves the list out when it equals that same empty default, unless the
 * format asks for defaults. equals, hashCode, toString, deserialize and serialize first offer the
 * call to PatchProxy and return its result whenever that is not the PatchProxyResult.class
 * sentinel.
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
public final class BatchLocalIntelligentAlbumPackage {
  @NotNull
  public static final Companion Companion = new Companion(null);

  /**
   * Slot 0 holds the list serializer built on LocalIntelligentAlbumPackage.Serializer.INSTANCE;
   * childSerializers, deserialize and serialize all read this one slot, so the element type is
   * defined here for all three.
   */
  @NotNull
  @JvmField
  public static final KSerializer[] serializers = {new ArrayListSerializer<>(LocalIntelligentAlbumPackage.Serializer.INSTANCE)};

  /**
   * Not null after any constructor: the public one checks its argument and the hidden one
   * substitutes an empty list.
   */
  @NotNull
  public final List<LocalIntelligentAlbumPackage> localIntelligentAlbumPackages;

  public BatchLocalIntelligentAlbumPackage() {
    this(CollectionsKt.emptyList());
  }

  public BatchLocalIntelligentAlbumPackage(@NotNull List<LocalIntelligentAlbumPackage> localIntelligentAlbumPackage) {
    Intrinsics.checkNotNullParameter(localIntelligentAlbumPackage, "localIntelligentAlbumPackage");
    localIntelligentAlbumPackages = localIntelligentAlbumPackage;
  }

  /**
   * Called by Serializer.deserialize with the mask of elements it read; the
   * SerializationConstructorMarker parameter only keeps this signature apart from the public
   * constructors.
   */
  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "This synthesized declaration should not be used directly",
    replaceWith = @ReplaceWith(expression = "", imports = {})
  )
  public BatchLocalIntelligentAlbumPackage(int seenMask, List localIntelligentAlbumPackage, SerializationConstructorMarker marker) {
    super();
    // The required-element mask is 0 because the single element is optional, so this test is never
    // true and no missing-field error is raised.
    if ((seenMask & 0) != 0) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 0, BatchLocalIntelligentAlbumPackage.Serializer.INSTANCE.getDescriptor());
    }
    // Bit 0 clear, for example seenMask 0 when the input held no element, means the list argument
    // is null and is ignored in favour of an empty list.
    if ((seenMask & 1) == 0) {
      localIntelligentAlbumPackages = CollectionsKt.emptyList();
    } else {
      localIntelligentAlbumPackages = localIntelligentAlbumPackage;
    }
  }

  public boolean equals(@Nullable Object other) {
    // A result other than the PatchProxyResult.class sentinel replaces the rest of the method;
    // hashCode and toString use the same guard with their own keys.
    Object proxyResult = PatchProxy.applyOneRefs(other, this, BatchLocalIntelligentAlbumPackage.class, "5");
    if (proxyResult != PatchProxyResult.class) {
      return (Boolean) proxyResult;
    }
    if (this == other) return true;
    if (!(other instanceof BatchLocalIntelligentAlbumPackage)) return false;
    BatchLocalIntelligentAlbumPackage that = (BatchLocalIntelligentAlbumPackage)other;
    if (!Intrinsics.areEqual((Object) localIntelligentAlbumPackages, (Object) that.localIntelligentAlbumPackages)) return false;
    return true;
  }

  public int hashCode() {
    Object proxyResult = PatchProxy.apply(this, BatchLocalIntelligentAlbumPackage.class, "4");
    if (proxyResult != PatchProxyResult.class) {
      return ((Number) proxyResult).intValue();
    }
    // Agrees with equals, since equal lists give equal hashes; an empty list hashes to 1 under the
    // List contract.
    return localIntelligentAlbumPackages.hashCode();
  }

  @NotNull
  public String toString() {
    Object proxyResult = PatchProxy.apply(this, BatchLocalIntelligentAlbumPackage.class, "3");
    if (proxyResult != PatchProxyResult.class) {
      return (String) proxyResult;
    }
    return "BatchLocalIntelligentAlbumPackage(localIntelligentAlbumPackage=" + localIntelligentAlbumPackages + ")";
  }

  public static final class Companion {
    public Companion() {
      super();
    }

    @NotNull
    public final KSerializer<BatchLocalIntelligentAlbumPackage> serializer() {
      return BatchLocalIntelligentAlbumPackage.Serializer.INSTANCE;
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
    public static final BatchLocalIntelligentAlbumPackage.Serializer INSTANCE = new BatchLocalIntelligentAlbumPackage.Serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // INSTANCE is assigned by its initializer above before this block runs, so the descriptor
      // receives a non-null serializer; the count 1 must match the addElement calls.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchLocalIntelligentAlbumPackage", INSTANCE, 1);
      // The true flag marks the element optional, which is what lets input without it decode to
      // the default.
      serialDescriptor.addElement("localIntelligentAlbumPackage", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
      descriptor = serialDescriptor;
    }

    @NotNull
    public KSerializer[] childSerializers() {
      return new KSerializer[]{BatchLocalIntelligentAlbumPackage.serializers[0]};
    }

    @NotNull
    public SerialDescriptor getDescriptor() {
      return BatchLocalIntelligentAlbumPackage.Serializer.descriptor;
    }

    @NotNull
    public KSerializer[] typeParametersSerializers() {
      Object proxyResult = PatchProxy.apply(this, BatchLocalIntelligentAlbumPackage.Serializer.class, "1");
      if (proxyResult != PatchProxyResult.class) {
        return (KSerializer[])proxyResult;
      }
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public Object deserialize(Decoder decoder) {
      Object localIntelligentAlbumPackages;
      Object proxyResult = PatchProxy.applyOneRefs(decoder, this, BatchLocalIntelligentAlbumPackage.Serializer.class, "2");
      if (proxyResult != PatchProxyResult.class) {
        return (BatchLocalIntelligentAlbumPackage)proxyResult;
      }
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      KSerializer[] fieldSerializers = BatchLocalIntelligentAlbumPackage.serializers;
      // Serves as the read-loop flag first, then holds the mask of fields that were read.
      int flags = 1;
      // In sequential mode the decoder supplies every element in order, so the list is read once
      // and flags keeps its initial 1, marking it present.
      if(compositeDecoder.decodeSequentially()) {
        localIntelligentAlbumPackages = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], null);
      }
      else {
        int seenMask = 0;
        localIntelligentAlbumPackages = null;
        while(flags != 0) {
          // -1 means no elements remain; any index other than 0 is not in this descriptor and
          // aborts decoding.
          int index = compositeDecoder.decodeElementIndex(serialDescriptor);
          if(index == -1) {
            flags = 0;
          }
          else {
            if(index != 0) {
              throw new UnknownFieldException(index);
            }
            // The list read so far is handed back to the decoder, which may merge a repeated
            // element into it instead of starting over.
            localIntelligentAlbumPackages = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], localIntelligentAlbumPackages);
            seenMask |= 1;
          }
        }
        // If the element never arrived, seenMask is 0 and the local list is still null; the hidden
        // constructor then supplies the empty list.
        flags = seenMask;
      }
      compositeDecoder.endStructure(serialDescriptor);
      return new BatchLocalIntelligentAlbumPackage(flags, ((List)localIntelligentAlbumPackages), null);
    }

    public void serialize(Encoder encoder, Object value) {
      if (PatchProxy.applyVoidTwoRefs(encoder, ((BatchLocalIntelligentAlbumPackage)value), this, BatchLocalIntelligentAlbumPackage.Serializer.class, "3")) {
        return;
      }
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(((BatchLocalIntelligentAlbumPackage)value), "value");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      KSerializer[] fieldSerializers = BatchLocalIntelligentAlbumPackage.serializers;
      // The list is skipped only when l(...) is false and Intrinsics.g holds against
      // CollectionsKt.emptyList(), the default the constructors use. If one default changes without the
      // other, a skipped value decodes back as something different.
      if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(((BatchLocalIntelligentAlbumPackage)value).localIntelligentAlbumPackages, CollectionsKt.emptyList())) {
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], ((BatchLocalIntelligentAlbumPackage)value).localIntelligentAlbumPackages);
      }
      // Runs whether or not the list was written, so an empty package still yields an opened and
      // closed structure.
      compositeEncoder.endStructure(serialDescriptor);
    }
  }
}
