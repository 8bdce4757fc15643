/*
 * Holds a single identity string as an immutable value and converts it to and from
 * kotlinx.serialization formats. The companion returns the single ECommerceLinkPacakgeSerializer,
 * whose static descriptor declares one optional string element with proto number 1. Decoding sets
 * bit 1 when the identity arrives, and the hidden three-argument constructor uses that bit to
 * choose between the decoded string and "". Encoding leaves out an empty identity unless the
 * format asks for defaults. equals, hashCode, toString and the serializer's
 * typeParametersSerializers, deserialize and serialize first let PatchProxy supply the result, and
 * skip their own logic when it does.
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
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Equality, hashing and the text form all depend only on identity.
 */
@Serializable
public final class ECommerceLinkPacakge {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String identity;

    /**
     * The decoder puts the same empty string in place of a missing identity, so an empty input
     * decodes to a package equal to this one.
     */
    public ECommerceLinkPacakge() {
        this("");
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // PatchProxy answers first; only the PatchProxyResult.class sentinel lets the plain
        // comparison below run.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ECommerceLinkPacakge.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ECommerceLinkPacakge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identity, ((ECommerceLinkPacakge) obj).identity)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, ECommerceLinkPacakge.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Uses String.hashCode, so the default package with "" hashes to 0.
        return this.identity.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, ECommerceLinkPacakge.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "ECommerceLinkPacakge(identity=" + this.identity + ")";
    }

    public ECommerceLinkPacakge(@NotNull String identity) {
        // A null identity is rejected with an exception before assignment; the empty string is
        // accepted.
        Intrinsics.checkNotNullParameter(identity, "identity");
        this.identity = identity;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<ECommerceLinkPacakge> serializer() {
            // Returns the same shared serializer instance on every call.
            return ECommerceLinkPacakgeSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class ECommerceLinkPacakgeSerializer implements GeneratedSerializer {
        @NotNull
        public static final ECommerceLinkPacakgeSerializer INSTANCE = new ECommerceLinkPacakgeSerializer();
        // Set once in the static block below and returned by getDescriptor; element index 0 here
        // must match childSerializers and both encode and decode.
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // A single entry, matching descriptor index 0 for the identity string.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The descriptor holds one element; pushAnnotation applies to the element added just
            // before it, which is why it comes after addElement.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.ECommerceLinkPacakge", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("identity", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, ECommerceLinkPacakgeSerializer.class, "1");
            // Unless PatchProxy answers, this falls back to the library default, which gives no
            // type-parameter serializers for this non-generic class.
            return apply != PatchProxyResult.class ? (KSerializer[]) apply : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            String identity;
            int seenFields;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, ECommerceLinkPacakgeSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (ECommerceLinkPacakge) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // Sequential decoding reads the one element directly and marks it present with bit 1.
            if (compositeDecoder.decodeSequentially()) {
                identity = compositeDecoder.decodeStringElement(descriptor2, 0);
                seenFields = 1;
            } else {
                // null stands only until the loop reads the element; if it never does, bit 1 stays
                // clear and the constructor uses "" instead.
                identity = null;
                // One bit per element that was present in the input.
                int decodedFields = 0;
                boolean reading = true;
                while (reading) {
                    // Stops at -1; a repeated identity overwrites the earlier one, and any index
                    // other than 0 throws UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        identity = compositeDecoder.decodeStringElement(descriptor2, 0);
                        decodedFields |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                seenFields = decodedFields;
            }
            // endStructure follows the last read so the decoder can close this structure before
            // the object is built.
            compositeDecoder.endStructure(descriptor2);
            return new ECommerceLinkPacakge(seenFields, identity, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Any other type fails this cast with ClassCastException; the null checks below run
            // only when PatchProxy has not handled the call.
            ECommerceLinkPacakge eCommerceLinkPacakge = (ECommerceLinkPacakge) value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, eCommerceLinkPacakge, this, ECommerceLinkPacakgeSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(eCommerceLinkPacakge, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
                // An empty identity is the default and is written only when the format asks for it.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(eCommerceLinkPacakge.identity, "")) {
                    compositeEncoder.encodeStringElement(descriptor2, 0, eCommerceLinkPacakge.identity);
                }
                compositeEncoder.endStructure(descriptor2);
            }
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ECommerceLinkPacakge(int seenFields, String identity, SerializationConstructorMarker serializationConstructorMarker) {
        // With a required mask of 0, this check never throws; identity is optional and falls back
        // below.
        if ((seenFields & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 0, ECommerceLinkPacakgeSerializer.INSTANCE.getDescriptor());
        }
        // For example, decoding an input with identity "abc" sets bit 1 and keeps "abc", while an
        // empty input gives seenFields = 0 and identity "".
        if ((seenFields & 1) == 0) {
            this.identity = "";
        } else {
            this.identity = identity;
        }
    }
}
