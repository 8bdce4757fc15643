/*
 * Wraps a list of StatParams values as a single serializable element and provides a singleton
 * serializer for kotlinx.serialization formats, reached through Companion.serializer(). The
 * element, index 0, is optional and carries ProtoNumberAnnotation(1). The static serializers array
 * holds the list serializer that encoding, decoding and childSerializers share. Encoding writes
 * the list only when it is non-empty or defaults are requested, and decoding uses a presence
 * bitmask so the marker constructor can restore an empty list when the element never arrived.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class DanmakuShowPackage {

  /**
   * Non-null in practice: the public constructors null-check it, and the decoding constructor
   * substitutes an empty list when bit 0 of its mask is clear.
   */
  @NotNull
  public final List<StatParams> danmakuPackage;
  @NotNull
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  /**
   * Built from StatParams.ServiceHolder.INSTANCE as the element serializer; slot 0 must correspond
   * to descriptor element 0, since every serializer method indexes it that way.
   */
  @NotNull
  @JvmField
  public static final KSerializer[] serializers = {new ArrayListSerializer<>(StatParams.ServiceHolder.INSTANCE)};

  public DanmakuShowPackage() {
    // An empty list here matches the default that serialize omits and the decoding constructor
    // restores, so a default instance equals one decoded from input lacking the element.
    this(kotlin.collections.CollectionsKt.emptyList());
  }

  public DanmakuShowPackage(@NotNull List<StatParams> danmakuPackage) {
    Intrinsics.checkNotNullParameter(danmakuPackage, "danmakuPackage");
    this.danmakuPackage = danmakuPackage;
  }

  /**
   * Bit 0 of self means element 0 was decoded; otherwise the list argument, which may be null, is
   * discarded in favour of an empty list. Example: seen 1 keeps the decoded list, seen 0 yields an
   * empty one.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public DanmakuShowPackage(int self, List<StatParams> danmakuPackage, SerializationConstructorMarker serializationConstructorMarker) {
    if ((self & 0) != 0) {
      PluginExceptionsKt.throwMissingFieldException(self, 0, DanmakuShowPackageSerializer.INSTANCE.getDescriptor());
    }
    if ((self & 1) == 0) {
      this.danmakuPackage = kotlin.collections.CollectionsKt.emptyList();
    } else {
      this.danmakuPackage = danmakuPackage;
    }
  }

  public boolean equals(@Nullable Object object) {
    // A PatchProxy result other than the PatchProxyResult.class sentinel is returned directly in
    // place of the body; hashCode, toString and the serializer methods open with the same check.
    Object applyResult = PatchProxy.applyOneRefs(object, this, DanmakuShowPackage.class, "5");
		if (applyResult != PatchProxyResult.class) {
			return ((Boolean) applyResult).booleanValue();
    }
    if (this == object) {
      return true;
    }
    if (!(object instanceof DanmakuShowPackage)) {
      return false;
    }
    DanmakuShowPackage danmakuShowPackage = (DanmakuShowPackage) object;
    return Intrinsics.areEqual(this.danmakuPackage, danmakuShowPackage.danmakuPackage);
  }


  public int hashCode() {
    Object applyResult = PatchProxy.apply(this, DanmakuShowPackage.class, "4");
		if (applyResult != PatchProxyResult.class) {
			return ((Number) applyResult).intValue();
    }
    // Delegates to the list hash, consistent with equals comparing only this list.
    return this.danmakuPackage.hashCode();
  }


  @NotNull
  public String toString() {
    Object applyResult = PatchProxy.apply(this, DanmakuShowPackage.class, "3");
		if (applyResult != PatchProxyResult.class) {
			return (String) applyResult;
    }
    return "DanmakuShowPackage(danmakuPackage=" + this.danmakuPackage + ')';
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
    }

    @NotNull
    public final KSerializer<DanmakuShowPackage> serializer() {
      return DanmakuShowPackageSerializer.INSTANCE;
    }
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public static final class DanmakuShowPackageSerializer implements GeneratedSerializer {

    @NotNull
    public static final DanmakuShowPackageSerializer INSTANCE = new DanmakuShowPackageSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // Declares one optional element named danmakuPackage; pushAnnotation binds
      // ProtoNumberAnnotation(1) to that element, so any added element needs its own addElement
      // and pushAnnotation pair in order.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.DanmakuShowPackage", INSTANCE, 1);
      pluginGeneratedSerialDescriptor.addElement("danmakuPackage", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    @NotNull
    public KSerializer<?>[] childSerializers() {
      return new KSerializer[]{serializers[0]};
    }

    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
      Object applyResult = PatchProxy.apply(this, DanmakuShowPackageSerializer.class, "1");
			if (applyResult != PatchProxyResult.class) {
				return (KSerializer[]) applyResult;
      }
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public DanmakuShowPackage deserialize(Decoder decoder) {
      Object applyResult = PatchProxy.applyOneRefs(decoder, this, DanmakuShowPackageSerializer.class, "2");
			if (applyResult != PatchProxyResult.class) {
				return (DanmakuShowPackage) applyResult;
      }
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      KSerializer[] childSerializers = serializers;
      List danmakuParams;
      int seen;
      // When the format decodes sequentially, element 0 is read without asking for an index and
      // seen becomes 1 outright.
      if (compositeDecoder.decodeSequentially()) {
        danmakuParams = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], null);
        seen = 1;
      } else {
        danmakuParams = null;
        boolean reading = true;
        seen = 0;
        while (reading) {
          // Indexed mode: -1 finishes the structure, 0 reads the list, and any other index throws
          // UnknownFieldException, so input carrying unknown elements fails instead of being
          // ignored.
          int index = compositeDecoder.decodeElementIndex(serialDescriptor);
          if (index == -1) {
            reading = false;
          } else if (index != 0) {
            throw new UnknownFieldException(index);
          } else {
            // Handing back danmakuParams as the previous value lets a merging format extend the
            // list when element 0 occurs more than once; seen |= 1 is idempotent across repeats.
            danmakuParams = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], danmakuParams);
            seen |= 1;
          }
        }
      }
      compositeDecoder.endStructure(serialDescriptor);
      return new DanmakuShowPackage(seen, danmakuParams, (SerializationConstructorMarker) null);
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
      DanmakuShowPackage danmakuShowPackage = (DanmakuShowPackage) obj;
      if (PatchProxy.applyVoidTwoRefs(encoder, danmakuShowPackage, this, DanmakuShowPackageSerializer.class, "3")) {
        return;
      }
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(danmakuShowPackage, "value");
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      KSerializer[] childSerializers = serializers;
      // Skips the element when the list equals an empty list and the format does not ask for
      // defaults. Example: a list of two StatParams is written; an empty list writes nothing and
      // decodes back to an empty list.
      if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(danmakuShowPackage.danmakuPackage, kotlin.collections.CollectionsKt.emptyList())) {
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, childSerializers[0], danmakuShowPackage.danmakuPackage);
      }
      compositeEncoder.endStructure(serialDescriptor);
    }
  }
}
