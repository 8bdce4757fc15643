/*
 * Pairs a string id with a followed flag and converts them to and from kotlinx.serialization
 * formats through a nested serializer singleton returned by Companion.serializer(). Decoding
 * gathers both elements and a two-bit mask; the hidden mask constructor keeps a value only when
 * its bit is set and otherwise falls back to an empty id or false. Encoding drops each element
 * equal to those defaults unless the format asks for defaults, so an omitted element round-trips
 * to the same value. equals, hashCode and toString let PatchProxy answer first and compute their
 * own result only when it returns the PatchProxyResult.class sentinel.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class UserStatusPackageV2 {
   /**
    * Single shared companion whose serializer() returns the nested serializer singleton.
    */
   @NotNull
   public static final UserStatusPackageV2.Companion Companion = new UserStatusPackageV2.Companion((DefaultConstructorMarker)null);
   /**
    * Element index 0, mask bit 1, field number 1.
    */
   @NotNull
   public final String id;
   /**
    * Element index 1, mask bit 2, field number 2.
    */
   public final boolean followed;

   // every property takes its default value
   public UserStatusPackageV2() {
      Intrinsics.checkNotNullParameter("", "id");
      // An empty id and false are the same defaults the mask constructor substitutes and serialize
      // skips.
      this.id = "";
      this.followed = false;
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
   public UserStatusPackageV2(int seenMask, String id, boolean followed, SerializationConstructorMarker marker) {
      // The required-field mask is 0 because both elements are added as optional, so this test is
      // false for any seenMask.
      if ((seenMask & 0) != 0) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 0, UserStatusPackageV2.UserStatusPackageV2Serializer.INSTANCE.getDescriptor());
      }

      // Bit 1 marks id as decoded and bit 2 marks followed. Example: seenMask 2 keeps the decoded
      // followed value and sets id to "".
      if ((seenMask & 1) == 0) {
         this.id = "";
      } else {
         this.id = id;
      }

      if ((seenMask & 2) == 0) {
         this.followed = false;
      } else {
         this.followed = followed;
      }

   }

   @Override
   public boolean equals(@Nullable Object other) {
      // PatchProxy is consulted first; any result other than the PatchProxyResult.class sentinel
      // is unboxed and returned.
      Object patched = PatchProxy.applyOneRefs(other, this, UserStatusPackageV2.class, "5");
      if (patched != PatchProxyResult.class) {
         return ((Boolean)patched).booleanValue();
      } else {
         boolean result;
         if (this == other) {
            result = true;
         } else {
            if (!(other instanceof UserStatusPackageV2)) {
               return false;
            }

            // id is compared first, then followed; the first difference returns false.
            UserStatusPackageV2 that = (UserStatusPackageV2)other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
               return false;
            }

            result = true;
            if (this.followed != that.followed) {
               return false;
            }
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      Object patched = PatchProxy.apply(this, UserStatusPackageV2.class, "4");
      // Without a patched value the hash is id's hash times 31 plus 1231 for true or 1237 for
      // false, the same constants Boolean.hashCode uses. Example: id "" and followed true give 0 *
      // 31 + 1231 = 1231.
      return patched != PatchProxyResult.class ? ((Number)patched).intValue() : this.id.hashCode() * 31 + (this.followed ? 1231 : 1237);
   }

   @Override
   @NotNull
   public String toString() {
      Object patched = PatchProxy.apply(this, UserStatusPackageV2.class, "3");
      // Example: id "a" and followed false render as UserStatusPackageV2(id=a, followed=false).
      return patched != PatchProxyResult.class ? (String)patched : "UserStatusPackageV2(id=" + this.id + ", followed=" + this.followed + ')';
   }

   @kotlin.Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly",
      replaceWith = @ReplaceWith(
   expression = "",
   imports = {}
)
   )
   public static final class UserStatusPackageV2Serializer implements GeneratedSerializer {
      public static final PluginGeneratedSerialDescriptor descriptor;
      @NotNull
      public static final UserStatusPackageV2.UserStatusPackageV2Serializer INSTANCE;

      static {
         UserStatusPackageV2.UserStatusPackageV2Serializer serializer = new UserStatusPackageV2.UserStatusPackageV2Serializer();
         INSTANCE = serializer;
         // Two elements; the addElement order fixes index 0 as id and index 1 as followed.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.UserStatusPackageV2", serializer, 2);
         serialDescriptor.addElement("id", true);
         // pushAnnotation attaches to the element added just before it, so each number must
         // directly follow its name.
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
         serialDescriptor.addElement("followed", true);
         serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
         descriptor = serialDescriptor;
      }

      @Override
      @NotNull
      public KSerializer[] childSerializers() {
         // Array positions follow descriptor indices: String for id, Boolean for followed.
         return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
      }

      @Override
      @NotNull
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      @NotNull
      public KSerializer[] typeParametersSerializers() {
         Object patched = PatchProxy.apply(this, UserStatusPackageV2.UserStatusPackageV2Serializer.class, "1");
         if (patched != PatchProxyResult.class) {
            return (KSerializer[])patched;
         }
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public Object deserialize(Decoder decoder) {
         Object patched = PatchProxy.applyOneRefs(decoder, this, UserStatusPackageV2.UserStatusPackageV2Serializer.class, "2");
         if (patched != PatchProxyResult.class) {
            return (UserStatusPackageV2)patched;
         } else {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // In sequential mode both elements are read in index order and the mask becomes 3,
            // with both bits set.
            boolean sequential = composite.decodeSequentially();
            int seenMask = 0;
            String id = null;
            boolean followed;
            if (sequential) {
               id = composite.decodeStringElement(descriptor, 0);
               followed = composite.decodeBooleanElement(descriptor, 1);
               seenMask = 3;
            } else {
               boolean decoding = true;
               // followed starts false and id starts null; only the bits set below make the
               // constructor keep them.
               followed = false;

               while(decoding) {
                  // Index order comes from the input: -1 ends the loop, 0 reads id and 1 reads
                  // followed, and a repeat overwrites the earlier value.
                  int index = composite.decodeElementIndex(descriptor);
                  if (index != -1) {
                     if (index != 0) {
                        if (index != 1) {
                           // Any index other than 0 or 1 aborts decoding.
                           throw new UnknownFieldException(index);
                        }

                        followed = composite.decodeBooleanElement(descriptor, 1);
                        seenMask |= 2;
                     } else {
                        id = composite.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                     }
                  } else {
                     decoding = false;
                  }
               }
            }

            // The structure is closed before the object is built, after the last element read.
            composite.endStructure(descriptor);
            return new UserStatusPackageV2(seenMask, id, followed, (SerializationConstructorMarker)null);
         }
      }

      @Override
      public void serialize(Encoder encoder, Object object) {
         UserStatusPackageV2 value = (UserStatusPackageV2)object;
         // When the patch hook handles the call it returns true, and nothing is written here.
         if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, UserStatusPackageV2.UserStatusPackageV2Serializer.class, "3")) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            UserStatusPackageV2.Companion companion = UserStatusPackageV2.Companion;
            boolean shouldEncode = composite.shouldEncodeElementDefault(descriptor, 0);
            boolean alwaysTrue = true;
            // id is written when defaults are requested or it is non-empty, with the write made
            // inside this test. Example: id "" with defaults off writes nothing, and decoding
            // restores "".
            if (shouldEncode || !Intrinsics.areEqual(value.id, "")) {
               composite.encodeStringElement(descriptor, 0, value.id);
            }

            shouldEncode = composite.shouldEncodeElementDefault(descriptor, 1);
            // followed is skipped only when it is false and defaults are off, so true is always
            // written.
            if (!shouldEncode && !value.followed) {
               shouldEncode = false;
            } else {
               shouldEncode = alwaysTrue;
            }

            if (shouldEncode) {
               composite.encodeBooleanElement(descriptor, 1, value.followed);
            }

            // Closes the structure even when neither element was written.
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
      public final KSerializer<UserStatusPackageV2> serializer() {
         // Returns the shared singleton, so every caller uses one descriptor.
         return UserStatusPackageV2.UserStatusPackageV2Serializer.INSTANCE;
      }
   }
}
