/*
 * Carries a list of SeriesPackage entries and converts it to and from kotlinx.serialization
 * formats through a nested singleton serializer reached via Companion.serializer(). The list is
 * the only element, index 0, marked optional and annotated with ProtoNumberAnnotation(1). Decoding
 * records which elements arrived in a bitmask and passes it to a marker constructor that stores an
 * empty list for an absent element. Encoding omits an empty list unless the format asks for
 * defaults, so an empty instance survives a round trip unchanged.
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
public final class BatchSeriesPackageV2 {

  /**
   * The no-argument and list constructors reject null through checkNotNullParameter; the decoding
   * constructor stores an empty list when element 0 was not read.
   */
  @NotNull
  public final List<SeriesPackage> seriesPackage;
  @NotNull
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  /**
   * Slot 0 is the list serializer for element 0; childSerializers, deserialize and serialize all
   * read this slot, so it must stay aligned with the element order in the descriptor.
   */
  @NotNull
  @JvmField
  public static final KSerializer[] serializers = {new ArrayListSerializer<>(SeriesPackage.Serializer.INSTANCE)};

  public BatchSeriesPackageV2() {
    this(kotlin.collections.CollectionsKt.emptyList());
  }

  public BatchSeriesPackageV2(@NotNull List<SeriesPackage> seriesPackage) {
    Intrinsics.checkNotNullParameter(seriesPackage, "seriesPackage");
    this.seriesPackage = seriesPackage;
  }

  /**
   * Called from deserialize with the seen bitmask: when bit 0 is clear the list argument is
   * ignored and an empty list is stored. Example: input with no seriesPackage element gives seen 0
   * and a null list, and the field still ends up an empty list.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public BatchSeriesPackageV2(int self, List<SeriesPackage> seriesPackage, SerializationConstructorMarker serializationConstructorMarker) {
    if ((self & 0) != 0) {
      PluginExceptionsKt.throwMissingFieldException(self, 0, BatchSeriesPackageV2Serializer.INSTANCE.getDescriptor());
    }
    if ((self & 1) == 0) {
      this.seriesPackage = kotlin.collections.CollectionsKt.emptyList();
    } else {
      this.seriesPackage = seriesPackage;
    }
  }

  public boolean equals(@Nullable Object object) {
    // When PatchProxy returns anything other than the PatchProxyResult.class sentinel, that value
    // becomes the result and the body below is skipped; the same check opens hashCode, toString
    // and the serializer methods.
    Object applyResult = PatchProxy.applyOneRefs(object, this, BatchSeriesPackageV2.class, "5");
		if (applyResult != PatchProxyResult.class) {
			return ((Boolean) applyResult).booleanValue();
    }
    if (this == object) {
      return true;
    }
    if (!(object instanceof BatchSeriesPackageV2)) {
      return false;
    }
    BatchSeriesPackageV2 batchSeriesPackageV2 = (BatchSeriesPackageV2) object;
    // Equality rests on the list alone, compared element by element through List.equals.
    return Intrinsics.areEqual(this.seriesPackage, batchSeriesPackageV2.seriesPackage);
  }


  public int hashCode() {
    Object applyResult = PatchProxy.apply(this, BatchSeriesPackageV2.class, "4");
		if (applyResult != PatchProxyResult.class) {
			return ((Number) applyResult).intValue();
    }
    return this.seriesPackage.hashCode();
  }


  @NotNull
  public String toString() {
    Object applyResult = PatchProxy.apply(this, BatchSeriesPackageV2.class, "3");
		if (applyResult != PatchProxyResult.class) {
			return (String) applyResult;
    }
    return "BatchSeriesPackageV2(seriesPackage=" + this.seriesPackage + ')';
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
    }

    @NotNull
    public final KSerializer<BatchSeriesPackageV2> serializer() {
      return BatchSeriesPackageV2Serializer.INSTANCE;
    }
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public static final class BatchSeriesPackageV2Serializer implements GeneratedSerializer {

    @NotNull
    public static final BatchSeriesPackageV2Serializer INSTANCE = new BatchSeriesPackageV2Serializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // One element; the true flag to addElement marks it optional so input without it is
      // accepted, and pushAnnotation attaches ProtoNumberAnnotation(1) to the element just added.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchSeriesPackageV2", INSTANCE, 1);
      pluginGeneratedSerialDescriptor.addElement("seriesPackage", true);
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
      Object applyResult = PatchProxy.apply(this, BatchSeriesPackageV2Serializer.class, "1");
			if (applyResult != PatchProxyResult.class) {
				return (KSerializer[]) applyResult;
      }
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public BatchSeriesPackageV2 deserialize(Decoder decoder) {
      Object applyResult = PatchProxy.applyOneRefs(decoder, this, BatchSeriesPackageV2Serializer.class, "2");
			if (applyResult != PatchProxyResult.class) {
				return (BatchSeriesPackageV2) applyResult;
      }
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = getDescriptor();
      // beginStructure must be matched by the endStructure call below, which runs before the
      // object is built on every path that does not throw.
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      KSerializer[] childSerializers = serializers;
      List seriesPackages;
      int seen;
      // In sequential mode the format delivers every element in order, so element 0 is read
      // directly and marked present with seen = 1.
      if (compositeDecoder.decodeSequentially()) {
        seriesPackages = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], null);
        seen = 1;
      } else {
        seriesPackages = null;
        boolean reading = true;
        seen = 0;
        while (reading) {
          // An index of -1 ends the loop; 0 is the only known element, so any other index throws
          // UnknownFieldException rather than being skipped.
          int index = compositeDecoder.decodeElementIndex(serialDescriptor);
          if (index == -1) {
            reading = false;
          } else if (index != 0) {
            throw new UnknownFieldException(index);
          } else {
            // The list decoded so far is passed as the previous value, which lets a format that
            // merges repeated occurrences extend it; seen only records that element 0 appeared at
            // least once.
            seriesPackages = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], seriesPackages);
            seen |= 1;
          }
        }
      }
      compositeDecoder.endStructure(serialDescriptor);
      return new BatchSeriesPackageV2(seen, seriesPackages, (SerializationConstructorMarker) null);
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
      BatchSeriesPackageV2 batchSeriesPackageV2 = (BatchSeriesPackageV2) obj;
      if (PatchProxy.applyVoidTwoRefs(encoder, batchSeriesPackageV2, this, BatchSeriesPackageV2Serializer.class, "3")) {
        return;
      }
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(batchSeriesPackageV2, "value");
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      KSerializer[] childSerializers = serializers;
      // The list is written when the format requests defaults or it differs from an empty list;
      // areEqual compares contents, so any empty list counts as the default. Example: a
      // no-argument instance encodes as an empty structure, and decoding that restores the empty
      // list.
      if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(batchSeriesPackageV2.seriesPackage, kotlin.collections.CollectionsKt.emptyList())) {
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, childSerializers[0], batchSeriesPackageV2.seriesPackage);
      }
      compositeEncoder.endStructure(serialDescriptor);
    }
  }
}
