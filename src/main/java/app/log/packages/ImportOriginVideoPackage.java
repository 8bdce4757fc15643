/*
 * Holds one optional, nullable VideoSegmentPackage and converts it to and from
 * kotlinx.serialization formats through a singleton serializer exposed by Companion.serializer().
 * The value is element 0 of the descriptor, marked optional and annotated with
 * ProtoNumberAnnotation(1), and is handled through a nullable wrapper of
 * VideoSegmentPackage.VideoSegmentPackageSerializer. Unlike a list field, null is the default:
 * serialize omits a null value unless defaults are requested, and the decoding constructor
 * restores null when the element was absent. The field is public and mutable, so equality and
 * hashing follow its current value.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class ImportOriginVideoPackage {

  /**
   * Mutable and nullable; null is the default that both serialize and the decoding constructor
   * treat as "absent".
   */
  @Nullable
  public VideoSegmentPackage originVideoPackage;
  @NotNull
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  public ImportOriginVideoPackage() {
    this(null);
  }

  public ImportOriginVideoPackage(@Nullable VideoSegmentPackage videoSegmentPackage) {
    // If PatchProxy reports that it handled the call, the constructor returns before the
    // assignment, leaving the field at its Java default of null.
    if (PatchProxy.applyVoidOneRefs(videoSegmentPackage, this, ImportOriginVideoPackage.class, "1")) {
      return;
    }
    this.originVideoPackage = videoSegmentPackage;
  }

  /**
   * Invoked by deserialize; bit 0 of self tells whether element 0 was read. Clear bit: field set
   * to null. Set bit: the decoded value is stored, which can itself be null if the input encoded
   * an explicit null.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public ImportOriginVideoPackage(int self, VideoSegmentPackage originVideoPackage, SerializationConstructorMarker serializationConstructorMarker) {
    if ((self & 0) != 0) {
      PluginExceptionsKt.throwMissingFieldException(self, 0, ImportOriginVideoPackageSerializer.INSTANCE.getDescriptor());
    }
    if ((self & 1) == 0) {
      this.originVideoPackage = null;
    } else {
      this.originVideoPackage = originVideoPackage;
    }
  }

  public boolean equals(@Nullable Object object) {
    // Any PatchProxy result other than the PatchProxyResult.class sentinel replaces this method's
    // own result; hashCode, toString and the serializer methods follow the same pattern.
    Object applyResult = PatchProxy.applyOneRefs(object, this, ImportOriginVideoPackage.class, "6");
		if (applyResult != PatchProxyResult.class) {
			return ((Boolean) applyResult).booleanValue();
    }
    if (this == object) {
      return true;
    }
    if (!(object instanceof ImportOriginVideoPackage)) {
      return false;
    }
    ImportOriginVideoPackage importOriginVideoPackage = (ImportOriginVideoPackage) object;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls
    // VideoSegmentPackage.equals.
    return Intrinsics.areEqual(this.originVideoPackage, importOriginVideoPackage.originVideoPackage);
  }


  public int hashCode() {
    Object applyResult = PatchProxy.apply(this, ImportOriginVideoPackage.class, "5");
		if (applyResult != PatchProxyResult.class) {
			return ((Number) applyResult).intValue();
    }
    VideoSegmentPackage videoSegmentPackage = this.originVideoPackage;
    // A null field hashes to 0 so that two instances holding null, which equals deems equal, also
    // share a hash.
    if (videoSegmentPackage == null) {
      return 0;
    }
    return videoSegmentPackage.hashCode();
  }


  @NotNull
  public String toString() {
    Object applyResult = PatchProxy.apply(this, ImportOriginVideoPackage.class, "4");
		if (applyResult != PatchProxyResult.class) {
			return (String) applyResult;
    }
    return "ImportOriginVideoPackage(originVideoPackage=" + this.originVideoPackage + ')';
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
    }

    @NotNull
    public final KSerializer<ImportOriginVideoPackage> serializer() {
      return ImportOriginVideoPackageSerializer.INSTANCE;
    }
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public static final class ImportOriginVideoPackageSerializer implements GeneratedSerializer {

    @NotNull
    public static final ImportOriginVideoPackageSerializer INSTANCE = new ImportOriginVideoPackageSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // Single optional element named originVideoPackage; pushAnnotation attaches
      // ProtoNumberAnnotation(1) to the element just added by addElement.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.ImportOriginVideoPackage", INSTANCE, 1);
      pluginGeneratedSerialDescriptor.addElement("originVideoPackage", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    @NotNull
    public KSerializer<?>[] childSerializers() {
      Object applyResult = PatchProxy.apply(this, ImportOriginVideoPackageSerializer.class, "2");
			if (applyResult != PatchProxyResult.class) {
				return (KSerializer[]) applyResult;
      }
      // getNullable wraps the element serializer so the declared child type admits null, matching
      // the nullable encode and decode calls used below.
      return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE)};
    }

    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
      Object applyResult = PatchProxy.apply(this, ImportOriginVideoPackageSerializer.class, "1");
			if (applyResult != PatchProxyResult.class) {
				return (KSerializer[]) applyResult;
      }
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public ImportOriginVideoPackage deserialize(Decoder decoder) {
      Object applyResult = PatchProxy.applyOneRefs(decoder, this, ImportOriginVideoPackageSerializer.class, "3");
			if (applyResult != PatchProxyResult.class) {
				return (ImportOriginVideoPackage) applyResult;
      }
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      VideoSegmentPackage videoSegmentPackage;
      int seen;
      // Sequential mode reads element 0 straight away through decodeNullableSerializableElement
      // and sets seen to 1, so even a decoded null counts as present.
      if (compositeDecoder.decodeSequentially()) {
        videoSegmentPackage = (VideoSegmentPackage) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, null);
        seen = 1;
      } else {
        videoSegmentPackage = null;
        boolean reading = true;
        seen = 0;
        while (reading) {
          // -1 ends the loop; index 0 is the only element, and every other index raises
          // UnknownFieldException.
          int index = compositeDecoder.decodeElementIndex(serialDescriptor);
          if (index == -1) {
            reading = false;
          } else if (index != 0) {
            throw new UnknownFieldException(index);
          } else {
            // The value read so far is passed as the previous value, giving a format that merges
            // repeated occurrences the earlier segment; seen |= 1 marks the element present.
            videoSegmentPackage = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, videoSegmentPackage);
            seen |= 1;
          }
        }
      }
      compositeDecoder.endStructure(serialDescriptor);
      return new ImportOriginVideoPackage(seen, videoSegmentPackage, (SerializationConstructorMarker) null);
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
      ImportOriginVideoPackage importOriginVideoPackage = (ImportOriginVideoPackage) obj;
      if (PatchProxy.applyVoidTwoRefs(encoder, importOriginVideoPackage, this, ImportOriginVideoPackageSerializer.class, "4")) {
        return;
      }
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(importOriginVideoPackage, "value");
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      Companion companion = ImportOriginVideoPackage.Companion;
      // Writes the element when defaults are requested or the value is non-null; with defaults on,
      // a null is written through encodeNullableSerializableElement. Example: a no-argument
      // instance under a format that omits defaults emits an empty structure, and decoding it
      // gives seen 0 and a null field.
      if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || importOriginVideoPackage.originVideoPackage != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, importOriginVideoPackage.originVideoPackage);
      }
      compositeEncoder.endStructure(serialDescriptor);
    }
  }
}
