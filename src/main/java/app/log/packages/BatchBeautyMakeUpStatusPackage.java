/*
 * Holds a list of BeautyMakeUpStatusPackage entries as an immutable-reference value with value
 * equality, together with a kotlinx.serialization serializer for it. The Companion hands out the
 * single Serializer instance, whose descriptor declares one optional element tagged with protobuf
 * number 1. serialize writes the list only when it is non-empty or the format asks for defaults.
 * deserialize reads it back in either sequential or indexed mode, records in a bit mask whether
 * the element was seen, and passes that mask to the synthetic constructor, which substitutes an
 * empty list when the element was absent. Every overridden method first asks PatchProxy for a
 * result and returns it when it is anything other than the PatchProxyResult.class sentinel.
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
public final class BatchBeautyMakeUpStatusPackage {
   /**
    * Shared Companion whose only job is to return the generated serializer; it is built with the
    * marker constructor so no other setup runs.
    */
   @NotNull
   public static final BatchBeautyMakeUpStatusPackage.Companion Companion = new BatchBeautyMakeUpStatusPackage.Companion((DefaultConstructorMarker)null);
   /**
    * Child serializer table shared by childSerializers, serialize and deserialize; index 0 handles
    * the list element by element with the BeautyMakeUpStatusPackage serializer, so its order must
    * match the element indices in the descriptor.
    */
   @NotNull
   @JvmField
   public static final KSerializer[] serializers = {new ArrayListSerializer<>(BeautyMakeUpStatusPackage.BeautyMakeUpStatusPackageSerializer.INSTANCE)};
   /**
    * Stored exactly as passed in, so if a caller later changes a mutable list, equals, hashCode,
    * toString and encoded output all see the change.
    */
   @NotNull
   public final List<BeautyMakeUpStatusPackage> beautyMakeUpStatusUsePackage;

   /**
    * Defaults to the empty list that serialize compares against, so a default-constructed instance
    * writes no element unless the format requests defaults.
    */
   public BatchBeautyMakeUpStatusPackage() {
      this(CollectionsKt.emptyList());
   }

   public BatchBeautyMakeUpStatusPackage(@NotNull List<BeautyMakeUpStatusPackage> beautyMakeUpStatusUsePackage) {
      // Rejects null up front with an exception naming the parameter, so the field is never null
      // for callers of this constructor.
      Intrinsics.checkNotNullParameter(beautyMakeUpStatusUsePackage, "beautyMakeUpStatusUsePackage");
      this.beautyMakeUpStatusUsePackage = beautyMakeUpStatusUsePackage;
   }

   @Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly",
      replaceWith = @ReplaceWith(
         expression = "",
         imports = {}
      )
   )
   // Bit 0 of seen0 is set when the list was decoded; otherwise it defaults to empty.
   public BatchBeautyMakeUpStatusPackage(int seen0, List beautyMakeUpStatusUsePackage, SerializationConstructorMarker serializationConstructorMarker) {
      if (0 != (seen0 & 0)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 0, BatchBeautyMakeUpStatusPackage.Serializer.INSTANCE.getDescriptor());
      }

      if (0 == (seen0 & 1)) {
         this.beautyMakeUpStatusUsePackage = CollectionsKt.emptyList();
      } else {
         this.beautyMakeUpStatusUsePackage = beautyMakeUpStatusUsePackage;
      }
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // When PatchProxy returns a value other than the sentinel, that value decides equality;
      // otherwise only the list is compared.
      Object patchResult = PatchProxy.applyOneRefs(other, this, BatchBeautyMakeUpStatusPackage.class, "5");
      if (patchResult != PatchProxyResult.class) {
         return (Boolean)patchResult;
      } else if (this == other) {
         return true;
      } else if (!(other instanceof BatchBeautyMakeUpStatusPackage)) {
         return false;
      } else {
         BatchBeautyMakeUpStatusPackage that = (BatchBeautyMakeUpStatusPackage)other;
         // areEqual is null-aware and otherwise defers to List.equals, so two instances with equal
         // lists of equal entries compare equal.
         return Intrinsics.areEqual(this.beautyMakeUpStatusUsePackage, that.beautyMakeUpStatusUsePackage);
      }
   }

   @Override
   public int hashCode() {
      Object patchResult = PatchProxy.apply(this, BatchBeautyMakeUpStatusPackage.class, "4");
      // Hashes only the list, which keeps hashCode consistent with equals.
      return patchResult != PatchProxyResult.class ? ((Number)patchResult).intValue() : this.beautyMakeUpStatusUsePackage.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      Object patchResult = PatchProxy.apply(this, BatchBeautyMakeUpStatusPackage.class, "3");
      return patchResult != PatchProxyResult.class ? (String)patchResult : "BatchBeautyMakeUpStatusPackage(beautyMakeUpStatusUsePackage=" + this.beautyMakeUpStatusUsePackage + ")";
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
      public static final BatchBeautyMakeUpStatusPackage.Serializer INSTANCE = new BatchBeautyMakeUpStatusPackage.Serializer();
      public static final PluginGeneratedSerialDescriptor descriptor;

      static {
         // The descriptor declares exactly one element; passing true to addElement marks it
         // optional so input without it still decodes, and pushAnnotation attaches protobuf number
         // 1 to the element added just before it.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchBeautyMakeUpStatusPackage", INSTANCE, 1);
         serialDescriptor.addElement("beautyMakeUpStatusUsePackage", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
         descriptor = serialDescriptor;
      }

      @Override
      @NotNull
      public KSerializer[] childSerializers() {
         // Returns the same list serializer held in the static table, so both paths encode the
         // element identically.
         return new KSerializer[]{BatchBeautyMakeUpStatusPackage.serializers[0]};
      }

      @Override
      @NotNull
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      @NotNull
      public KSerializer[] typeParametersSerializers() {
         Object patchResult = PatchProxy.apply(this, BatchBeautyMakeUpStatusPackage.Serializer.class, "1");
         // The class has no type parameters, so the default implementation is used unless
         // PatchProxy supplies a result.
         return patchResult != PatchProxyResult.class ? (KSerializer[])patchResult : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public Object deserialize(Decoder decoder) {
         Object patchResult = PatchProxy.applyOneRefs(decoder, this, BatchBeautyMakeUpStatusPackage.Serializer.class, "2");
         BatchBeautyMakeUpStatusPackage result;
         if (patchResult != PatchProxyResult.class) {
            result = (BatchBeautyMakeUpStatusPackage)patchResult;
         } else {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] childSerializers = BatchBeautyMakeUpStatusPackage.serializers;
            List entries;
            int seen;
            // In sequential mode the format promises every element in order, so element 0 is read
            // directly and the mask is set to 1 without looping.
            if (input.decodeSequentially()) {
               entries = (List)input.decodeSerializableElement(descriptor, 0, childSerializers[0], null);
               seen = 1;
            } else {
               entries = null;
               seen = 0;
               boolean reading = true;

               while(reading) {
                  // Indexed mode loops until decodeElementIndex reports -1; any index other than 0
                  // is rejected with UnknownFieldException.
                  int index = input.decodeElementIndex(descriptor);
                  switch(index) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     // The previously decoded list is passed back as the old value, so a format
                     // that sees the element more than once can merge into it.
                     entries = input.decodeSerializableElement(descriptor, 0, childSerializers[0], entries);
                     seen |= 1;
                     break;
                  default:
                     throw new UnknownFieldException(index);
                  }
               }
            }

            // Ends the structure before the object is built, so the decoder has consumed the whole
            // element block.
            input.endStructure(descriptor);
            // Example: input with no element leaves seen at 0, and the constructor then stores an
            // empty list rather than null.
            result = new BatchBeautyMakeUpStatusPackage(seen, entries, null);
         }
         return result;
      }

      @Override
      public void serialize(Encoder encoder, Object obj) {
         BatchBeautyMakeUpStatusPackage value = (BatchBeautyMakeUpStatusPackage)obj;
         if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, BatchBeautyMakeUpStatusPackage.Serializer.class, "3")) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            KSerializer[] childSerializers = BatchBeautyMakeUpStatusPackage.serializers;
            boolean shouldEncode = false;
            // Example: an empty list with a format that skips defaults writes nothing, and
            // decoding that output yields the empty list again, so the round trip keeps the value.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.beautyMakeUpStatusUsePackage, CollectionsKt.emptyList())) {
               shouldEncode = true;
            }

            if (shouldEncode) {
               output.encodeSerializableElement(descriptor, 0, childSerializers[0], value.beautyMakeUpStatusUsePackage);
            }

            output.endStructure(descriptor);
         }
      }
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final KSerializer<BatchBeautyMakeUpStatusPackage> serializer() {
         // Returns the shared singleton, so every caller gets the same descriptor and child table.
         return BatchBeautyMakeUpStatusPackage.Serializer.INSTANCE;
      }

      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
