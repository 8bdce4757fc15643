/*
 * Holds an immutable pair of a string identity and an int index, and converts it to and from
 * kotlinx.serialization formats through the nested LiveAudiencePackageSerializer singleton, which
 * Companion.serializer() returns. serialize skips any field still at its default unless the
 * encoder asks for defaults. deserialize records in a bit mask which fields it actually read and
 * passes that mask to the synthetic constructor, which falls back to "" or 0 for each field whose
 * bit is clear. equals, hashCode, toString and most serializer methods first consult PatchProxy
 * and return its answer whenever it is not the PatchProxyResult.class sentinel.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class LiveAudiencePackage {
    /**
     * Single shared companion; its only job is handing out the serializer singleton.
     */
    @NotNull
    public static final LiveAudiencePackageCompanion Companion = new LiveAudiencePackageCompanion(null);
    /**
     * Element 0 in the descriptor; never null, and the empty string when absent from input.
     */
    @NotNull
    public final String identity;
    /**
     * Element 1 in the descriptor; 0 when absent from input.
     */
    public final int index;

    /**
     * Produces the all-default instance, the same value the deserializer yields for an input
     * structure with no elements.
     */
    public LiveAudiencePackage() {
        Intrinsics.checkNotNullParameter("", "identity");
        this.identity = "";
        this.index = 0;
    }

    /**
     * Called only by deserialize. Bit 0 of seen0 says identity was read and bit 1 says index was
     * read; each clear bit discards the passed argument and uses the default, so a null identity
     * passed with bit 0 clear never reaches the field. Example: seen0 = 2 with index 7 gives
     * identity "" and index 7.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public LiveAudiencePackage(int seen0, String identity, int index, SerializationConstructorMarker serializationConstructorMarker) {
        // No field is required, so the missing-field check never fires
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, LiveAudiencePackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seen0 & 1) == 0) {
            this.identity = "";
        } else {
            this.identity = identity;
        }
        if ((seen0 & 2) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
    }

    /**
     * Value equality over both fields; an object of any other class is never equal, even with
     * matching values.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        // A non-sentinel PatchProxy result replaces the comparison below and must be a Boolean, or
        // the cast fails.
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, LiveAudiencePackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        } else if (this == other) {
            return true;
        } else {
            if (!(other instanceof LiveAudiencePackage)) {
                return false;
            }
            LiveAudiencePackage liveAudiencePackage = (LiveAudiencePackage) other;
            if (!Intrinsics.areEqual(this.identity, liveAudiencePackage.identity)) {
                return false;
            }
            if (this.index != liveAudiencePackage.index) {
                return false;
            }
            return true;
        }
    }

    /**
     * Uses the same two fields as equals, so equal instances hash equally.
     */
    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, LiveAudiencePackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Standard 31-multiplier combination; for identity "" (hash 0) and index 5 the result is
        // 5.
        return (this.identity.hashCode() * 31) + this.index;
    }

    /**
     * Renders both field values in a fixed label form unless PatchProxy supplies the string.
     */
    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, LiveAudiencePackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "LiveAudiencePacakge(identity=" + this.identity + ", index=" + this.index + ")";
    }

    /**
     * Describes, reads and writes the two-element structure; every caller shares INSTANCE.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class LiveAudiencePackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final LiveAudiencePackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            LiveAudiencePackageSerializer liveAudiencePackageSerializer = new LiveAudiencePackageSerializer();
            INSTANCE = liveAudiencePackageSerializer;
            // The element count 2 must match the addElement calls below, and formats that key on
            // the serial name see this string, not the Java class name.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.LiveAudiencePacakge", liveAudiencePackageSerializer, 2);
            // Passing true marks the element optional, so an input may omit it without a
            // missing-field error.
            pluginGeneratedSerialDescriptor.addElement("identity", true);
            // pushAnnotation attaches to the element added just before it, so identity carries
            // ProtoNumberAnnotation(1) and index carries 2; keep each pair adjacent when
            // reordering.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("index", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // Entries must follow element index order: index 0 is a string, index 1 an int.
        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        // The class has no type parameters, so the default implementation applies unless
        // PatchProxy supplies an array.
        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, LiveAudiencePackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        // Reads identity and index in whichever of two modes the decoder chooses, then builds the
        // instance through the masked constructor.
        @Override
        public Object deserialize(Decoder decoder) {
            int mask;
            String identity;
            int index;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, LiveAudiencePackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (LiveAudiencePackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // In sequential mode the decoder delivers every element in index order, so both are
            // read directly and the mask is 3, with bits 0 and 1 set.
            if (beginStructure.decodeSequentially()) {
                String decodeStringElement = beginStructure.decodeStringElement(serialDescriptor, 0);
                identity = decodeStringElement;
                index = beginStructure.decodeIntElement(serialDescriptor, 1);
                mask = 3;
            } else {
                // reading is an int used as a flag: nonzero keeps the loop running.
                int reading = 1;
                int readIndex = 0;
                String readIdentity = null;
                int readMask = 0;
                while (reading != 0) {
                    // Elements may arrive in any order, and a repeated element overwrites the
                    // earlier value; -1 marks the end of the structure.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex == 0) {
                            readIdentity = beginStructure.decodeStringElement(serialDescriptor, 0);
                            readMask |= 1;
                        } else if (decodeElementIndex == 1) {
                            readIndex = beginStructure.decodeIntElement(serialDescriptor, 1);
                            readMask |= 2;
                        } else {
                            // Any index other than 0 or 1 aborts decoding rather than being
                            // skipped.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    } else {
                        reading = 0;
                    }
                }
                // readIdentity stays null when identity never arrived, but its mask bit is then
                // clear, so the constructor substitutes "". Example: input holding only index 4
                // gives mask 2.
                mask = readMask;
                index = readIndex;
                identity = readIdentity;
            }
            // Pairs with the beginStructure call above on both decoding paths.
            beginStructure.endStructure(serialDescriptor);
            return new LiveAudiencePackage(mask, identity, index, null);
        }

        // Writes the instance as a structure of up to two elements; if obj is not a
        // LiveAudiencePackage, the cast throws ClassCastException.
        @Override
        public void serialize(Encoder encoder, Object obj) {
            LiveAudiencePackage value = (LiveAudiencePackage) obj;
            // When PatchProxy reports that it handled the call, nothing is written.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, LiveAudiencePackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                // Fields holding their default value are written only when the format asks for defaults
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.identity, "")) {
                    beginStructure.encodeStringElement(serialDescriptor, 0, value.identity);
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.index != 0) {
                    beginStructure.encodeIntElement(serialDescriptor, 1, value.index);
                }
                beginStructure.endStructure(serialDescriptor);
            }
        }
    }

    /**
     * Exposes the serializer to callers that look it up through the class's Companion field.
     */
    public static final class LiveAudiencePackageCompanion {
        public LiveAudiencePackageCompanion() {
        }

        @NotNull
        public final KSerializer<LiveAudiencePackage> serializer() {
            return LiveAudiencePackageSerializer.INSTANCE;
        }

        /**
         * Overload taking DefaultConstructorMarker, used to build the static Companion field; the
         * marker is ignored.
         */
        public LiveAudiencePackageCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
