/*
 * Pairs a business line string with an optional CustomPackage and converts the pair to and from a
 * kotlinx.serialization format through the nested serializer singleton that Companion returns. The
 * descriptor lists two optional elements, businessLine and custom, annotated with proto numbers 1
 * and 2. Decoding records the elements it read in a bit mask, with bit 0 for businessLine and bit
 * 1 for custom. The hidden mask constructor replaces each unread element with an empty string or
 * null. Encoding drops an element still holding that default unless the encoder asks for defaults.
 * equals, hashCode and toString let PatchProxy answer first and otherwise work over both fields.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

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
public final class BusinessPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String businessLine;

    @Nullable
    public final CustomPackage custom;

    /**
     * Builds the all-default value, which encodes to no elements unless the encoder asks for
     * defaults.
     */
    public BusinessPackage() {
        this.businessLine = "";
        this.custom = null;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Any result from PatchProxy other than the PatchProxyResult.class sentinel is unboxed and
        // returned instead of the field comparison.
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, BusinessPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof BusinessPackage)) {
            return false;
        }
        BusinessPackage businessPackage = (BusinessPackage) other;
        // businessLine is compared first, then custom. areEqual treats two null customs as equal.
        if (!Intrinsics.areEqual(this.businessLine, businessPackage.businessLine)) {
            return false;
        }
        return Intrinsics.areEqual(this.custom, businessPackage.custom);
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BusinessPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // The hash is businessLine's hash times 31 plus custom's hash, using 0 for a null custom.
        // For example, an empty line with a null custom hashes to 0*31+0 = 0.
        int hashCode = this.businessLine.hashCode() * 31;
        CustomPackage customPackage = this.custom;
        return hashCode + (customPackage == null ? 0 : customPackage.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BusinessPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "BusinessPackage(businessLine=" + this.businessLine + ", custom=" + this.custom + ')';
    }

    /**
     * Bit 0 of seen (value 1) keeps the businessLine argument and bit 1 (value 2) keeps
     * customPackage. For example, seen 2 yields businessLine "" alongside the decoded custom.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BusinessPackage(int seen, String businessLine, CustomPackage customPackage, SerializationConstructorMarker marker) {
        // No element is required, so this mask check never fails.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, BusinessPackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.businessLine = "";
        } else {
            this.businessLine = businessLine;
        }
        if ((seen & 2) == 0) {
            this.custom = null;
        } else {
            this.custom = customPackage;
        }
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class BusinessPackageSerializer implements GeneratedSerializer {

        @NotNull
        public static final BusinessPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            BusinessPackageSerializer businessPackageSerializer = new BusinessPackageSerializer();
            INSTANCE = businessPackageSerializer;
            // The element count 2 must equal the number of addElement calls that follow. The
            // resulting indices 0 and 1 are the ones deserialize and serialize dispatch on.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BusinessPackage", businessPackageSerializer, 2);
            pluginGeneratedSerialDescriptor.addElement("businessLine", true);
            // Each pushAnnotation binds its number to the element added just before it, so
            // businessLine carries 1 and custom carries 2.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("custom", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            Object apply = PatchProxy.apply(this, BusinessPackageSerializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            // The index order mirrors the descriptor. Index 0 is the string serializer, and index
            // 1 wraps CustomPackage's serializer so that it accepts null.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(CustomPackage.Serializer.INSTANCE)};
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, BusinessPackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            String businessLine;
            CustomPackage customPackage;
            int seen;
            Object apply = PatchProxy.applyOneRefs(decoder, this, BusinessPackageSerializer.class, "3");
            if (apply != PatchProxyResult.class) {
                return (BusinessPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Both elements are read in declaration order and seen is set to 3 (bits 0 and 1). The
            // constructor therefore keeps both decoded values, even a null custom.
            if (composite.decodeSequentially()) {
                businessLine = composite.decodeStringElement(serialDescriptor, 0);
                seen = 3;
                customPackage = composite.decodeNullableSerializableElement(serialDescriptor, 1, CustomPackage.Serializer.INSTANCE, null);
            } else {
                customPackage = null;
                int mask = 0;
                boolean reading = true;
                // decodedBusinessLine stays null if index 0 never arrives. Its mask bit then stays
                // clear, so the constructor uses "" instead of the null.
                String decodedBusinessLine = null;
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        decodedBusinessLine = composite.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        // The custom value read so far is handed back as the previous value, so
                        // the decoder may merge a repeated element into it.
                        customPackage = composite.decodeNullableSerializableElement(serialDescriptor, 1, CustomPackage.Serializer.INSTANCE, customPackage);
                        mask |= 2;
                    } else {
                        // Indices above 1 are unknown to this descriptor and end decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
                businessLine = decodedBusinessLine;
                seen = mask;
            }
            composite.endStructure(serialDescriptor);
            // The marker argument is null; only seen decides which decoded values the constructor
            // keeps.
            return new BusinessPackage(seen, businessLine, customPackage, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            BusinessPackage value = (BusinessPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, BusinessPackageSerializer.class, "4")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // businessLine is written only when it is non-empty or the encoder asks for defaults.
            // For example, "" is skipped and "x" is written.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.businessLine, "")) {
                composite.encodeStringElement(serialDescriptor, 0, value.businessLine);
            }
            // custom is skipped when null unless defaults are requested, in which case the
            // nullable serializer writes the null.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.custom != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, CustomPackage.Serializer.INSTANCE, value.custom);
            }
            composite.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<BusinessPackage> serializer() {
            // Returns the same singleton on every call, for code that needs a KSerializer of this
            // type.
            return BusinessPackageSerializer.INSTANCE;
        }
    }
}
