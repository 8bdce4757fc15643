/*
 * Models one edit operation as six optional properties, two ints and four strings, and maps them
 * to and from kotlinx.serialization formats through a nested serializer singleton returned by
 * Companion.serializer(). Decoding fills six locals and a six-bit mask, one bit per element index,
 * and the hidden mask constructor replaces any property whose bit is clear with 0 or an empty
 * string. Encoding omits each element equal to that same default unless the format asks for
 * defaults, so an omitted element decodes back to its value. equals, hashCode and toString defer
 * to PatchProxy whenever it returns something other than the PatchProxyResult.class sentinel.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class ProductionEditOperationPackage {
   /**
    * Single shared companion whose serializer() returns the nested serializer singleton.
    */
   @NotNull
   public static final ProductionEditOperationPackage.Companion Companion = new ProductionEditOperationPackage.Companion((DefaultConstructorMarker)null);
   /**
    * Field order matches descriptor indices 0 to 5 and mask bits 1, 2, 4, 8, 16 and 32 in the
    * serializer and the mask constructor.
    */
   public final int type;
   @NotNull
   public final String subType;
   @NotNull
   public final String name;
   @NotNull
   public final String params;
   public final int tabId;
   @NotNull
   public final String tabName;

   // every property takes its default value
   public ProductionEditOperationPackage() {
      Intrinsics.checkNotNullParameter("", "subType");
      Intrinsics.checkNotNullParameter("", "name");
      Intrinsics.checkNotNullParameter("", "params");
      Intrinsics.checkNotNullParameter("", "tabName");
      // These are the defaults the mask constructor substitutes and serialize compares against, so
      // an instance built here encodes to an empty structure unless the format encodes defaults.
      this.type = 0;
      this.subType = "";
      this.name = "";
      this.params = "";
      this.tabId = 0;
      this.tabName = "";
   }

   // used by the generated serializer; seenMask has one bit per decoded property
   @kotlin.Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly",
      replaceWith = @ReplaceWith(
   expression = "",
   imports = {}
)
   )
   public ProductionEditOperationPackage(int seenMask, int type, String subType, String name, String params, int tabId, String tabName, SerializationConstructorMarker marker) {
      // The required-field mask is 0 because all six elements are added as optional, so this test
      // is false for any seenMask.
      if ((seenMask & 0) != 0) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 0, ProductionEditOperationPackage.ProductionEditOperationPackageSerializer.INSTANCE.getDescriptor());
      }

      // Each property has its own bit, element index i mapping to bit 1 << i. Example: seenMask 33
      // (bits 0 and 5) keeps the decoded type and tabName and resets subType, name, params and
      // tabId to "" or 0.
      if ((seenMask & 1) == 0) {
         this.type = 0;
      } else {
         this.type = type;
      }

      if ((seenMask & 2) == 0) {
         this.subType = "";
      } else {
         this.subType = subType;
      }

      if ((seenMask & 4) == 0) {
         this.name = "";
      } else {
         this.name = name;
      }

      if ((seenMask & 8) == 0) {
         this.params = "";
      } else {
         this.params = params;
      }

      if ((seenMask & 16) == 0) {
         this.tabId = 0;
      } else {
         this.tabId = tabId;
      }

      if ((seenMask & 32) == 0) {
         this.tabName = "";
      } else {
         this.tabName = tabName;
      }

   }

   @Override
   public boolean equals(@Nullable Object other) {
      // PatchProxy is consulted first; any result other than the PatchProxyResult.class sentinel
      // is unboxed and returned.
      Object patched = PatchProxy.applyOneRefs(other, this, ProductionEditOperationPackage.class, "5");
      if (patched != PatchProxyResult.class) {
         return ((Boolean)patched).booleanValue();
      } else {
         boolean result;
         if (this == other) {
            result = true;
         } else {
            if (!(other instanceof ProductionEditOperationPackage)) {
               return false;
            }

            // Fields are compared in declaration order and the first mismatch returns false; ints
            // use ==, strings use Intrinsics.areEqual.
            ProductionEditOperationPackage that = (ProductionEditOperationPackage)other;
            if (this.type != that.type) {
               return false;
            }

            if (!Intrinsics.areEqual(this.subType, that.subType)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.name, that.name)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.params, that.params)) {
               return false;
            }

            if (this.tabId != that.tabId) {
               return false;
            }

            // result stays true only after every earlier field matched; tabName is the final
            // check.
            result = true;
            if (!Intrinsics.areEqual(this.tabName, that.tabName)) {
               return false;
            }
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      Object patched = PatchProxy.apply(this, ProductionEditOperationPackage.class, "4");
      // Without a patched value the hash folds the six fields in declaration order with multiplier
      // 31 and wraps on int overflow. Example: type 2 with every other field at its default gives
      // 2 * 31^5 = 57258302, since an empty string hashes to 0.
      return patched != PatchProxyResult.class ? ((Number)patched).intValue() : ((((this.type * 31 + this.subType.hashCode()) * 31 + this.name.hashCode()) * 31 + this.params.hashCode()) * 31 + this.tabId) * 31 + this.tabName.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      Object patched = PatchProxy.apply(this, ProductionEditOperationPackage.class, "3");
      // Lists all six fields in declaration order; the default instance renders as
      // ProductionEditOperationPackage(type=0, subType=, name=, params=, tabId=0, tabName=).
      return patched != PatchProxyResult.class ? (String)patched : "ProductionEditOperationPackage(type=" + this.type + ", subType=" + this.subType + ", name=" + this.name + ", params=" + this.params + ", tabId=" + this.tabId + ", tabName=" + this.tabName + ')';
   }

   @kotlin.Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly",
      replaceWith = @ReplaceWith(
   expression = "",
   imports = {}
)
   )
   public static final class ProductionEditOperationPackageSerializer implements GeneratedSerializer {
      public static final PluginGeneratedSerialDescriptor descriptor;
      @NotNull
      public static final ProductionEditOperationPackage.ProductionEditOperationPackageSerializer INSTANCE;

      static {
         ProductionEditOperationPackage.ProductionEditOperationPackageSerializer serializer = new ProductionEditOperationPackage.ProductionEditOperationPackageSerializer();
         INSTANCE = serializer;
         // Six elements; the order of the addElement calls fixes indices 0 through 5, which
         // childSerializers, deserialize and serialize all rely on.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.ProductionEditOperationPackage", serializer, 6);
         // Every element is flagged optional and followed by pushAnnotation, which attaches to the
         // element just added, so numbers 1 to 6 pair with type through tabName; moving a call out
         // of its pair would misnumber a field.
         serialDescriptor.addElement("type", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
         serialDescriptor.addElement("subType", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
         serialDescriptor.addElement("name", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
         serialDescriptor.addElement("params", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
         serialDescriptor.addElement("tabId", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
         serialDescriptor.addElement("tabName", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
         descriptor = serialDescriptor;
      }

      @Override
      @NotNull
      public KSerializer[] childSerializers() {
         // Entry i serves element i: Int for type and tabId, String for the four text fields.
         return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
      }

      @Override
      @NotNull
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      @NotNull
      public KSerializer[] typeParametersSerializers() {
         Object patched = PatchProxy.apply(this, ProductionEditOperationPackage.ProductionEditOperationPackageSerializer.class, "1");
         if (patched != PatchProxyResult.class) {
            return (KSerializer[])patched;
         }
         // The class has no type parameters, so the library default is used unless a patch
         // supplies an array.
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public Object deserialize(Decoder decoder) {
         Object patched = PatchProxy.applyOneRefs(decoder, this, ProductionEditOperationPackage.ProductionEditOperationPackageSerializer.class, "2");
         if (patched != PatchProxyResult.class) {
            return (ProductionEditOperationPackage)patched;
         } else {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int type;
            String subType;
            String name;
            String params;
            int tabId;
            String tabName;
            int seenMask;
            // Sequential mode reads all six elements in index order and sets mask 63, which is
            // every bit from 1 to 32.
            if (composite.decodeSequentially()) {
               type = composite.decodeIntElement(descriptor, 0);
               subType = composite.decodeStringElement(descriptor, 1);
               name = composite.decodeStringElement(descriptor, 2);
               params = composite.decodeStringElement(descriptor, 3);
               tabId = composite.decodeIntElement(descriptor, 4);
               tabName = composite.decodeStringElement(descriptor, 5);
               seenMask = 63;
            } else {
               // Locals start at null or 0; the mask, not these values, decides which ones the
               // constructor keeps.
               tabName = null;
               params = null;
               name = null;
               subType = null;
               type = 0;
               tabId = 0;
               seenMask = 0;
               boolean decoding = true;
               while(decoding) {
                  // Indices may arrive in any order; a repeated index overwrites the earlier value
                  // while its bit stays set.
                  int index = composite.decodeElementIndex(descriptor);
                  switch(index) {
                  // -1 signals the end of the structure and stops the loop.
                  case -1:
                     decoding = false;
                     break;
                  case 0:
                     type = composite.decodeIntElement(descriptor, 0);
                     seenMask |= 1;
                     break;
                  case 1:
                     subType = composite.decodeStringElement(descriptor, 1);
                     seenMask |= 2;
                     break;
                  case 2:
                     name = composite.decodeStringElement(descriptor, 2);
                     seenMask |= 4;
                     break;
                  case 3:
                     params = composite.decodeStringElement(descriptor, 3);
                     seenMask |= 8;
                     break;
                  case 4:
                     tabId = composite.decodeIntElement(descriptor, 4);
                     seenMask |= 16;
                     break;
                  case 5:
                     tabName = composite.decodeStringElement(descriptor, 5);
                     seenMask |= 32;
                     break;
                  default:
                     // An index outside 0 to 5 is not in this descriptor and aborts decoding.
                     throw new UnknownFieldException(index);
                  }
               }
            }

            // The structure is closed before the object is built, after the last element read.
            composite.endStructure(descriptor);
            // String locals still null here have clear bits, so the constructor stores defaults in
            // their place.
            return new ProductionEditOperationPackage(seenMask, type, subType, name, params, tabId, tabName, (SerializationConstructorMarker)null);
         }
      }

      @Override
      public void serialize(Encoder encoder, Object object) {
         ProductionEditOperationPackage value = (ProductionEditOperationPackage)object;
         // When the patch hook handles the call it returns true, and nothing is written here.
         if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, ProductionEditOperationPackage.ProductionEditOperationPackageSerializer.class, "3")) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            ProductionEditOperationPackage.Companion companion = ProductionEditOperationPackage.Companion;
            // For each element, write it when the format asks for defaults or the value differs
            // from its default of 0 or "", otherwise skip it. Example: type 0 with defaults off
            // writes nothing for index 0; decoding then leaves bit 0 clear and type comes back as
            // 0.
            boolean shouldEncode = composite.shouldEncodeElementDefault(descriptor, 0);
            boolean alwaysTrue = true;
            if (!shouldEncode && value.type == 0) {
               shouldEncode = false;
            } else {
               shouldEncode = true;
            }

            if (shouldEncode) {
               composite.encodeIntElement(descriptor, 0, value.type);
            }

            // The same query and default test repeat for each index; the index given here must
            // match the one passed to the encode call below.
            shouldEncode = composite.shouldEncodeElementDefault(descriptor, 1);
            if (!shouldEncode && Intrinsics.areEqual(value.subType, "")) {
               shouldEncode = false;
            } else {
               shouldEncode = true;
            }

            if (shouldEncode) {
               composite.encodeStringElement(descriptor, 1, value.subType);
            }

            shouldEncode = composite.shouldEncodeElementDefault(descriptor, 2);
            if (!shouldEncode && Intrinsics.areEqual(value.name, "")) {
               shouldEncode = false;
            } else {
               shouldEncode = true;
            }

            if (shouldEncode) {
               composite.encodeStringElement(descriptor, 2, value.name);
            }

            shouldEncode = composite.shouldEncodeElementDefault(descriptor, 3);
            if (!shouldEncode && Intrinsics.areEqual(value.params, "")) {
               shouldEncode = false;
            } else {
               shouldEncode = true;
            }

            if (shouldEncode) {
               composite.encodeStringElement(descriptor, 3, value.params);
            }

            shouldEncode = composite.shouldEncodeElementDefault(descriptor, 4);
            // tabId follows the int rule: only 0 is skipped.
            if (!shouldEncode && value.tabId == 0) {
               shouldEncode = false;
            } else {
               shouldEncode = true;
            }

            if (shouldEncode) {
               composite.encodeIntElement(descriptor, 4, value.tabId);
            }

            shouldEncode = composite.shouldEncodeElementDefault(descriptor, 5);
            if (!shouldEncode && Intrinsics.areEqual(value.tabName, "")) {
               shouldEncode = false;
            } else {
               shouldEncode = alwaysTrue;
            }

            if (shouldEncode) {
               composite.encodeStringElement(descriptor, 5, value.tabName);
            }

            // Closes the structure even when all six elements were skipped.
            composite.endStructure(descriptor);
         }
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
      }

      @NotNull
      public final KSerializer<ProductionEditOperationPackage> serializer() {
         // Returns the shared singleton, so every caller uses one descriptor.
         return ProductionEditOperationPackage.ProductionEditOperationPackageSerializer.INSTANCE;
      }
   }
}
