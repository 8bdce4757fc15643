/*
 * Holds a single identity string and converts it to and from any kotlinx.serialization format
 * through a nested serializer singleton, which Companion.serializer() returns. Decoding collects
 * the element and a bit mask, then passes both to the hidden mask constructor, which falls back to
 * an empty string when the bit is clear. Encoding skips the element when it equals that empty
 * default, unless the format asks for defaults, so default and decoded instances agree. equals,
 * hashCode and toString first offer the call to PatchProxy and use its result whenever it is not
 * the PatchProxyResult.class sentinel.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class BannerPackage {
   /**
    * Single shared companion built with the marker constructor; its serializer() method is the
    * entry point formats use to reach BannerPackageSerializer.
    */
   @NotNull
   public static final BannerPackage.Companion Companion = new BannerPackage.Companion((DefaultConstructorMarker)null);
   @NotNull
   public final String identity;

   public BannerPackage() {
      // The empty string is the default identity: the same value the mask constructor substitutes
      // and the one serialize compares against when deciding to omit the element.
      this("");
   }

   public BannerPackage(@NotNull String identity) {
      // Throws if Java code passes a null identity, before the field is assigned.
      Intrinsics.checkNotNullParameter(identity, "identity");
      this.identity = identity;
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
   public BannerPackage(int seenMask, String identity, SerializationConstructorMarker marker) {
      // The required-field mask is 0 because identity is added to the descriptor as optional, so
      // this test is false for every seenMask and no missing-field error is raised.
      if ((seenMask & 0) != 0) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 0, BannerPackage.BannerPackageSerializer.INSTANCE.getDescriptor());
      }

      // Bit 0 is set only when the decoder actually read identity; when it is clear the identity
      // argument may be null, so the empty default is stored instead. Example: decoding an empty
      // structure gives seenMask 0 and identity "".
      if ((seenMask & 1) == 0) {
         this.identity = "";
      } else {
         this.identity = identity;
      }

   }

   @Override
   public boolean equals(@Nullable Object other) {
      // PatchProxy is consulted first; any result other than the PatchProxyResult.class sentinel
      // is taken as the answer and unboxed as a Boolean.
      Object patched = PatchProxy.applyOneRefs(other, this, BannerPackage.class, "5");
      if (patched != PatchProxyResult.class) {
         return ((Boolean)patched).booleanValue();
      } else {
         boolean result;
         if (this == other) {
            result = true;
         } else {
            // null and instances of any other class compare unequal.
            if (!(other instanceof BannerPackage)) {
               return false;
            }

            result = true;
            // Equality rests on identity alone, compared with Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.identity, ((BannerPackage)other).identity)) {
               return false;
            }
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      Object patched = PatchProxy.apply(this, BannerPackage.class, "4");
      // Without a patched result the hash is identity's own String hash, so equal objects hash
      // equally; the default empty identity hashes to 0.
      return patched != PatchProxyResult.class ? ((Number)patched).intValue() : this.identity.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      Object patched = PatchProxy.apply(this, BannerPackage.class, "3");
      // Example: identity "abc" renders as BannerPackage(identity=abc).
      return patched != PatchProxyResult.class ? (String)patched : "BannerPackage(identity=" + this.identity + ')';
   }

   @kotlin.Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly",
      replaceWith = @ReplaceWith(
   expression = "",
   imports = {}
)
   )
   public static final class BannerPackageSerializer implements GeneratedSerializer {
      // Built once in the static block and shared by every call through getDescriptor().
      public static final PluginGeneratedSerialDescriptor descriptor;
      @NotNull
      public static final BannerPackage.BannerPackageSerializer INSTANCE;

      static {
         BannerPackage.BannerPackageSerializer serializer = new BannerPackage.BannerPackageSerializer();
         INSTANCE = serializer;
         // An element count of 1 fixes the descriptor's size; element index 0 means identity in
         // every method below.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BannerPackage", serializer, 1);
         // The true flag marks identity optional, which is why decoding tolerates its absence.
         serialDescriptor.addElement("identity", true);
         // pushAnnotation attaches to the element added just before it, so number 1 belongs to
         // identity; the name must come first and the annotation second.
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
         descriptor = serialDescriptor;
      }

      @Override
      @NotNull
      public KSerializer[] childSerializers() {
         // Array positions must match descriptor indices: index 0 uses the String serializer.
         return new KSerializer[]{StringSerializer.INSTANCE};
      }

      @Override
      @NotNull
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      @NotNull
      public KSerializer[] typeParametersSerializers() {
         Object patched = PatchProxy.apply(this, BannerPackage.BannerPackageSerializer.class, "1");
         if (patched != PatchProxyResult.class) {
            return (KSerializer[])patched;
         }
         // BannerPackage has no type parameters, so the library default is returned unless a patch
         // supplies an array.
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public Object deserialize(Decoder decoder) {
         Object patched = PatchProxy.applyOneRefs(decoder, this, BannerPackage.BannerPackageSerializer.class, "2");
         if (patched != PatchProxyResult.class) {
            return (BannerPackage)patched;
         } else {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // In sequential mode the format delivers every element in index order, so identity is
            // read directly and its bit set without calling decodeElementIndex.
            boolean sequential = composite.decodeSequentially();
            String identity = null;
            boolean decoding = true;
            int seenMask = 0;
            if (sequential) {
               identity = composite.decodeStringElement(descriptor, 0);
               seenMask = 1;
            } else {
               while(decoding) {
                  // Indices arrive in whatever order the input holds them, and -1 ends the
                  // structure; a repeated index 0 overwrites the earlier value and leaves the bit
                  // set.
                  int index = composite.decodeElementIndex(descriptor);
                  if (index != -1) {
                     if (index != 0) {
                        // Any index other than 0 lies outside this descriptor and aborts decoding.
                        throw new UnknownFieldException(index);
                     }

                     identity = composite.decodeStringElement(descriptor, 0);
                     seenMask |= 1;
                  } else {
                     decoding = false;
                  }
               }
            }

            // endStructure must follow the last element read so the decoder closes the structure
            // before the object is built.
            composite.endStructure(descriptor);
            // The mask tells the constructor which locals hold real data; identity is still null
            // here when bit 0 is clear.
            return new BannerPackage(seenMask, identity, (SerializationConstructorMarker)null);
         }
      }

      @Override
      public void serialize(Encoder encoder, Object object) {
         BannerPackage value = (BannerPackage)object;
         // When the patch hook handles the call it returns true, and nothing is written here.
         if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, BannerPackage.BannerPackageSerializer.class, "3")) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            BannerPackage.Companion companion = BannerPackage.Companion;
            boolean shouldEncode = composite.shouldEncodeElementDefault(descriptor, 0);
            boolean alwaysTrue = true;
            // The element is written when the format wants defaults or identity differs from "".
            // Example: identity "" with defaults off writes nothing, and decoding then restores ""
            // from the clear bit.
            if (shouldEncode || !Intrinsics.areEqual(value.identity, "")) {
               shouldEncode = alwaysTrue;
            }

            if (shouldEncode) {
               composite.encodeStringElement(descriptor, 0, value.identity);
            }

            // Closes the structure opened above, even when no element was written.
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
      public final KSerializer<BannerPackage> serializer() {
         // Returns the singleton rather than a new serializer, so all callers share one
         // descriptor.
         return BannerPackage.BannerPackageSerializer.INSTANCE;
      }
   }
}
