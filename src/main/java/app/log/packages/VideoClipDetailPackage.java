/*
 * Records the details of a video clip: two flags, an optional original and an optional clipped
 * VideoSegmentPackage, and a speed, with a kotlinx.serialization serializer for the record. The
 * fields are public and mutable, and default to false, false, null, null and 0.0. The Serializer's
 * descriptor declares five optional elements tagged with protobuf numbers 1 to 5. serialize writes
 * each element only when it differs from its default or the format asks for defaults, and nested
 * packages go through a nullable wrapper around the VideoSegmentPackage serializer. deserialize
 * gathers values plus a bit mask (1, 2, 4, 8, 16) that the synthetic constructor uses to apply
 * defaults. Every method defers to a non-sentinel PatchProxy result when one is returned.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class VideoClipDetailPackage {
   @NotNull
   public static final VideoClipDetailPackage.Companion Companion = new VideoClipDetailPackage.Companion((DefaultConstructorMarker)null);
   /**
    * All five fields are public and non-final; changing one after an instance is placed in a
    * hash-based collection changes its hashCode.
    */
   public boolean isClipped;
   public boolean isRotated;
   @Nullable
   public VideoSegmentPackage originVideoPackage;
   @Nullable
   public VideoSegmentPackage clippedVideoPackage;
   /**
    * Stored as given, with no range check, and compared bitwise like the other float fields.
    */
   public float speed;

   public VideoClipDetailPackage() {
      // When PatchProxy supports the class and handles the call, the assignments are skipped; the
      // fields then keep their JVM defaults, which are the same false, null and 0.0 values.
      if (!PatchProxy.isSupport(VideoClipDetailPackage.class) || !PatchProxy.applyVoid(new Object[]{Boolean.valueOf(false), Boolean.valueOf(false), null, null, Float.valueOf(0.0F)}, this, VideoClipDetailPackage.class, "1")) {
         this.isClipped = false;
         this.isRotated = false;
         this.originVideoPackage = null;
         this.clippedVideoPackage = null;
         this.speed = 0.0F;
      }
   }

   @Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly",
      replaceWith = @ReplaceWith(
         expression = "",
         imports = {}
      )
   )
   // Bit i of seen0 is set when element i was decoded; missing elements take their defaults.
   public VideoClipDetailPackage(int seen0, boolean isClipped, boolean isRotated, VideoSegmentPackage originVideoPackage, VideoSegmentPackage clippedVideoPackage, float speed, SerializationConstructorMarker serializationConstructorMarker) {
      if (0 != (seen0 & 0)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 0, VideoClipDetailPackage.Serializer.INSTANCE.getDescriptor());
      }

      if (0 == (seen0 & 1)) {
         this.isClipped = false;
      } else {
         this.isClipped = isClipped;
      }

      if (0 == (seen0 & 2)) {
         this.isRotated = false;
      } else {
         this.isRotated = isRotated;
      }

      // The nested packages stay null when absent rather than receiving an empty instance.
      if (0 == (seen0 & 4)) {
         this.originVideoPackage = null;
      } else {
         this.originVideoPackage = originVideoPackage;
      }

      if (0 == (seen0 & 8)) {
         this.clippedVideoPackage = null;
      } else {
         this.clippedVideoPackage = clippedVideoPackage;
      }

      if (0 == (seen0 & 16)) {
         this.speed = 0.0F;
      } else {
         this.speed = speed;
      }
   }

   @Override
   public boolean equals(@Nullable Object other) {
      Object patchResult = PatchProxy.applyOneRefs(other, this, VideoClipDetailPackage.class, "6");
      if (patchResult != PatchProxyResult.class) {
         return (Boolean)patchResult;
      } else if (this == other) {
         return true;
      } else if (!(other instanceof VideoClipDetailPackage)) {
         return false;
      } else {
         VideoClipDetailPackage that = (VideoClipDetailPackage)other;
         // Fields are checked in declaration order and the method returns on the first mismatch;
         // the float check comes last.
         if (this.isClipped != that.isClipped) {
            return false;
         } else if (this.isRotated != that.isRotated) {
            return false;
         } else if (!Intrinsics.areEqual(this.originVideoPackage, that.originVideoPackage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clippedVideoPackage, that.clippedVideoPackage)) {
            return false;
         } else {
            return Float.compare(this.speed, that.speed) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      Object patchResult = PatchProxy.apply(this, VideoClipDetailPackage.class, "5");
      if (patchResult != PatchProxyResult.class) {
         return ((Number)patchResult).intValue();
      } else {
         // 1231 and 1237 are the hash codes Java uses for Boolean true and false; each step
         // multiplies the running value by 31.
         int result = ((this.isClipped ? 1231 : 1237) * 31 + (this.isRotated ? 1231 : 1237)) * 31;
         VideoSegmentPackage origin = this.originVideoPackage;
         int withOrigin = (result + (origin == null ? 0 : origin.hashCode())) * 31;
         VideoSegmentPackage clipped = this.clippedVideoPackage;
         // Example: for an all-default instance, (1237 * 31 + 1237) * 31 = 1227104, the two nulls
         // multiply it up to 1179246944, and a speed of 0.0 adds 0, which gives 1179246944.
         return (withOrigin + (clipped != null ? clipped.hashCode() : 0)) * 31 + Float.floatToIntBits(this.speed);
      }
   }

   @Override
   @NotNull
   public String toString() {
      Object patchResult = PatchProxy.apply(this, VideoClipDetailPackage.class, "4");
      if (patchResult != PatchProxyResult.class) {
         return (String)patchResult;
      } else {
         boolean clippedFlag = this.isClipped;
         boolean rotatedFlag = this.isRotated;
         VideoSegmentPackage origin = this.originVideoPackage;
         VideoSegmentPackage clipped = this.clippedVideoPackage;
         float currentSpeed = this.speed;
         // Null packages print as the word null through string concatenation, so toString never
         // fails on them.
         return "VideoClipDetailPackage(isClipped=" + clippedFlag + ", isRotated=" + rotatedFlag + ", originVideoPackage=" + origin + ", clippedVideoPackage=" + clipped + ", speed=" + currentSpeed + ")";
      }
   }

   @Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly",
      replaceWith = @ReplaceWith(
         expression = "",
         imports = {}
      )
   )
   public static final class Serializer implements GeneratedSerializer {
      @NotNull
      public static final VideoClipDetailPackage.Serializer INSTANCE = new VideoClipDetailPackage.Serializer();
      public static final PluginGeneratedSerialDescriptor descriptor;

      static {
         // Five optional elements are declared in field order, each followed by its protobuf
         // number, so element indices 0 to 4 match the indices used in serialize and deserialize.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.VideoClipDetailPackage", INSTANCE, 5);
         serialDescriptor.addElement("isClipped", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
         serialDescriptor.addElement("isRotated", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
         serialDescriptor.addElement("originVideoPackage", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
         serialDescriptor.addElement("clippedVideoPackage", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
         serialDescriptor.addElement("speed", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
         descriptor = serialDescriptor;
      }

      @Override
      @NotNull
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      @NotNull
      public KSerializer[] childSerializers() {
         Object patchResult = PatchProxy.apply(this, VideoClipDetailPackage.Serializer.class, "2");
         // The two package serializers are wrapped as nullable so that a null reference can be
         // written and read back.
         return patchResult != PatchProxyResult.class ? (KSerializer[])patchResult : new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE), BuiltinSerializersKt.getNullable(VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE), FloatSerializer.INSTANCE};
      }

      @Override
      @NotNull
      public KSerializer[] typeParametersSerializers() {
         Object patchResult = PatchProxy.apply(this, VideoClipDetailPackage.Serializer.class, "1");
         return patchResult != PatchProxyResult.class ? (KSerializer[])patchResult : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public Object deserialize(Decoder decoder) {
         Object patchResult = PatchProxy.applyOneRefs(decoder, this, VideoClipDetailPackage.Serializer.class, "3");
         VideoClipDetailPackage result;
         if (patchResult != PatchProxyResult.class) {
            result = (VideoClipDetailPackage)patchResult;
         } else {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Starts as null so both decoding branches begin from a defined value; the indexed
            // path passes it back as the previous value.
            VideoSegmentPackage originVideoPackage = null;
            VideoSegmentPackage clippedVideoPackage;
            boolean isClipped;
            boolean isRotated;
            float speed;
            int seen;
            // Sequential mode reads all five elements in order and sets the mask to 31, with all
            // five bits set.
            if (input.decodeSequentially()) {
               isClipped = input.decodeBooleanElement(descriptor, 0);
               isRotated = input.decodeBooleanElement(descriptor, 1);
               originVideoPackage = (VideoSegmentPackage)input.decodeNullableSerializableElement(descriptor, 2, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, null);
               clippedVideoPackage = (VideoSegmentPackage)input.decodeNullableSerializableElement(descriptor, 3, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, null);
               speed = input.decodeFloatElement(descriptor, 4);
               seen = 31;
            } else {
               clippedVideoPackage = null;
               isClipped = false;
               speed = 0.0F;
               seen = 0;
               isRotated = false;
               boolean reading = true;

               while(reading) {
                  // Reads indices until the decoder reports -1; an index outside 0 to 4 throws
                  // UnknownFieldException.
                  int index = input.decodeElementIndex(descriptor);
                  switch(index) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     isClipped = input.decodeBooleanElement(descriptor, 0);
                     seen |= 1;
                     break;
                  case 1:
                     isRotated = input.decodeBooleanElement(descriptor, 1);
                     seen |= 2;
                     break;
                  case 2:
                     // The earlier decoded package is passed as the previous value, so a format
                     // can merge repeated occurrences of the element into it.
                     originVideoPackage = input.decodeNullableSerializableElement(descriptor, 2, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, originVideoPackage);
                     seen |= 4;
                     break;
                  case 3:
                     clippedVideoPackage = input.decodeNullableSerializableElement(descriptor, 3, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, clippedVideoPackage);
                     seen |= 8;
                     break;
                  case 4:
                     speed = input.decodeFloatElement(descriptor, 4);
                     seen |= 16;
                     break;
                  default:
                     throw new UnknownFieldException(index);
                  }
               }
            }

            input.endStructure(descriptor);
            // Example: input with only a speed sets seen to 16, so both flags become false and
            // both packages null.
            result = new VideoClipDetailPackage(seen, isClipped, isRotated, originVideoPackage, clippedVideoPackage, speed, null);
         }
         return result;
      }

      @Override
      public void serialize(Encoder encoder, Object obj) {
         VideoClipDetailPackage value = (VideoClipDetailPackage)obj;
         if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, VideoClipDetailPackage.Serializer.class, "4")) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            boolean shouldEncode = false;
            // A flag is written only when true unless defaults are encoded, because a missing flag
            // decodes to false anyway.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.isClipped) {
               shouldEncode = true;
            }

            if (shouldEncode) {
               output.encodeBooleanElement(descriptor, 0, value.isClipped);
            }

            shouldEncode = false;
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.isRotated) {
               shouldEncode = true;
            }

            if (shouldEncode) {
               output.encodeBooleanElement(descriptor, 1, value.isRotated);
            }

            shouldEncode = false;
            // A non-null package is always written, and a null one only when the format encodes
            // defaults.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.originVideoPackage != null) {
               shouldEncode = true;
            }

            if (shouldEncode) {
               output.encodeNullableSerializableElement(descriptor, 2, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, value.originVideoPackage);
            }

            shouldEncode = false;
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.clippedVideoPackage != null) {
               shouldEncode = true;
            }

            if (shouldEncode) {
               output.encodeNullableSerializableElement(descriptor, 3, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, value.clippedVideoPackage);
            }

            shouldEncode = false;
            // Float.compare makes -0.0 and NaN count as non-default, so both are written and
            // survive the round trip.
            if (output.shouldEncodeElementDefault(descriptor, 4) || Float.compare(value.speed, 0.0F) != 0) {
               shouldEncode = true;
            }

            if (shouldEncode) {
               output.encodeFloatElement(descriptor, 4, value.speed);
            }

            output.endStructure(descriptor);
         }
      }
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final KSerializer<VideoClipDetailPackage> serializer() {
         // Returns the shared singleton, so callers share one descriptor instance.
         return VideoClipDetailPackage.Serializer.INSTANCE;
      }

      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
