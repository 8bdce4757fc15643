/*
 * Pairs a string item with a float value, defaulting to an empty string and 0.0, and supplies a
 * kotlinx.serialization serializer for the pair. Both fields are final and set only by the
 * no-argument constructor or by the synthetic constructor, so values other than the defaults come
 * in through deserialize. The Serializer's descriptor declares two optional elements tagged with
 * protobuf numbers 1 and 2. serialize skips each element that holds its default unless the format
 * asks for defaults. deserialize records decoded elements as bits 1 and 2 of a mask that the
 * synthetic constructor uses to fill in defaults. As in the other methods, a non-sentinel
 * PatchProxy result replaces the computed one.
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
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class BodySubFeaturesPackage {
   @NotNull
   public static final BodySubFeaturesPackage.Companion Companion = new BodySubFeaturesPackage.Companion((DefaultConstructorMarker)null);
   /**
    * Never null once built: both constructors substitute an empty string when no item is given.
    */
   @NotNull
   public final String item;
   /**
    * Compared and hashed by its raw bits, not with ==, so NaN equals NaN and 0.0 differs from
    * -0.0.
    */
   public final float value;

   /**
    * The only constructor for direct use; it yields the all-default state that serialize omits
    * entirely.
    */
   public BodySubFeaturesPackage() {
      this.item = "";
      this.value = 0.0F;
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
   public BodySubFeaturesPackage(int seen0, String item, float value, SerializationConstructorMarker serializationConstructorMarker) {
      if (0 != (seen0 & 0)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 0, BodySubFeaturesPackage.Serializer.INSTANCE.getDescriptor());
      }

      // When bit 1 is clear the decoded argument is ignored, which covers the indexed path where
      // item is still null.
      this.item = 0 == (seen0 & 1) ? "" : item;
      if (0 == (seen0 & 2)) {
         this.value = 0.0F;
      } else {
         this.value = value;
      }
   }

   @Override
   public boolean equals(@Nullable Object other) {
      Object patchResult = PatchProxy.applyOneRefs(other, this, BodySubFeaturesPackage.class, "5");
      if (patchResult != PatchProxyResult.class) {
         return (Boolean)patchResult;
      } else if (this == other) {
         return true;
      } else if (!(other instanceof BodySubFeaturesPackage)) {
         return false;
      } else {
         BodySubFeaturesPackage that = (BodySubFeaturesPackage)other;
         // The item is compared first, and the float is only checked when the strings match.
         if (!Intrinsics.areEqual(this.item, that.item)) {
            return false;
         } else {
            // Float.compare matches the floatToIntBits used in hashCode, so equal objects always
            // hash alike.
            return Float.compare(this.value, that.value) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      Object patchResult = PatchProxy.apply(this, BodySubFeaturesPackage.class, "4");
      // Example: item "a" with value 0.0 gives 97 * 31 + 0 = 3007.
      return patchResult != PatchProxyResult.class ? ((Number)patchResult).intValue() : this.item.hashCode() * 31 + Float.floatToIntBits(this.value);
   }

   @Override
   @NotNull
   public String toString() {
      Object patchResult = PatchProxy.apply(this, BodySubFeaturesPackage.class, "3");
      if (patchResult != PatchProxyResult.class) {
         return (String)patchResult;
      } else {
         String currentItem = this.item;
         float currentValue = this.value;
         return "BodySubFeaturesPackage(item=" + currentItem + ", value=" + currentValue + ")";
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
      public static final BodySubFeaturesPackage.Serializer INSTANCE = new BodySubFeaturesPackage.Serializer();
      public static final PluginGeneratedSerialDescriptor descriptor;

      static {
         // Declares two optional elements in index order 0 and 1, each immediately followed by its
         // protobuf number, so the annotations land on the right element.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BodySubFeaturesPackage", INSTANCE, 2);
         serialDescriptor.addElement("item", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
         serialDescriptor.addElement("value", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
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
         // Index order matches the descriptor: a string serializer for item, then a float
         // serializer for value.
         return new KSerializer[]{StringSerializer.INSTANCE, FloatSerializer.INSTANCE};
      }

      @Override
      @NotNull
      public KSerializer[] typeParametersSerializers() {
         Object patchResult = PatchProxy.apply(this, BodySubFeaturesPackage.Serializer.class, "1");
         return patchResult != PatchProxyResult.class ? (KSerializer[])patchResult : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public Object deserialize(Decoder decoder) {
         Object patchResult = PatchProxy.applyOneRefs(decoder, this, BodySubFeaturesPackage.Serializer.class, "2");
         BodySubFeaturesPackage result;
         if (patchResult != PatchProxyResult.class) {
            result = (BodySubFeaturesPackage)patchResult;
         } else {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String item;
            float value;
            int seen;
            // Sequential mode reads both elements in order and sets the mask to 3, meaning both
            // bits are present.
            if (input.decodeSequentially()) {
               item = input.decodeStringElement(descriptor, 0);
               value = input.decodeFloatElement(descriptor, 1);
               seen = 3;
            } else {
               // Start values are placeholders only; the mask, not these values, tells the
               // constructor which ones to keep.
               item = null;
               value = 0.0F;
               seen = 0;
               boolean reading = true;

               while(reading) {
                  // Loops until the decoder reports -1; a repeated index simply overwrites the
                  // earlier value, and any index other than 0 or 1 throws UnknownFieldException.
                  int index = input.decodeElementIndex(descriptor);
                  switch(index) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     item = input.decodeStringElement(descriptor, 0);
                     seen |= 1;
                     break;
                  case 1:
                     value = input.decodeFloatElement(descriptor, 1);
                     seen |= 2;
                     break;
                  default:
                     throw new UnknownFieldException(index);
                  }
               }
            }

            input.endStructure(descriptor);
            // Example: input holding only the value leaves seen at 2, so the constructor replaces
            // the null item with an empty string.
            result = new BodySubFeaturesPackage(seen, item, value, null);
         }
         return result;
      }

      @Override
      public void serialize(Encoder encoder, Object obj) {
         BodySubFeaturesPackage value = (BodySubFeaturesPackage)obj;
         if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, BodySubFeaturesPackage.Serializer.class, "3")) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            boolean shouldEncode = false;
            // The item is written when it is non-empty or when the format encodes defaults; an
            // empty item is omitted and decodes back to empty.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.item, "")) {
               shouldEncode = true;
            }

            if (shouldEncode) {
               output.encodeStringElement(descriptor, 0, value.item);
            }

            shouldEncode = false;
            // Float.compare makes -0.0 count as non-default, so -0.0 is written and survives the
            // round trip; NaN is also written.
            if (output.shouldEncodeElementDefault(descriptor, 1) || Float.compare(value.value, 0.0F) != 0) {
               shouldEncode = true;
            }

            if (shouldEncode) {
               output.encodeFloatElement(descriptor, 1, value.value);
            }

            output.endStructure(descriptor);
         }
      }
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final KSerializer<BodySubFeaturesPackage> serializer() {
         // Returns the shared singleton serializer for this type.
         return BodySubFeaturesPackage.Serializer.INSTANCE;
      }

      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
