/*
 * Holds a single int, state, as a kotlinx.serialization data holder and supplies its generated
 * serializer, reachable through Companion.serializer() as Serializer.INSTANCE. Encoding writes
 * state as element 0 only when it is nonzero or the encoder asks for defaults. Decoding collects
 * the value and a seen mask and passes both to the hidden mask constructor, which substitutes 0
 * for an absent element. hashCode, toString, the int constructor and most serializer methods first
 * call PatchProxy and use its answer instead whenever that answer is not PatchProxyResult.class.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class ApplicationStateInfoPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Public and mutable, with 0 as the default. The serializer leaves 0 out unless defaults are
     * requested, and decoding restores 0 when the element is missing, so both cases round-trip to
     * the same value.
     */
    public int state;

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ApplicationStateInfoPackage(int seenMask, int state, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seenMask & 1) == 0) {
            this.state = 0;
        } else {
            this.state = state;
        }
    }

    public ApplicationStateInfoPackage(int state) {
        // When PatchProxy.applyVoidInt reports true the constructor returns before the assignment,
        // leaving state at the int default 0.
        if (PatchProxy.applyVoidInt(ApplicationStateInfoPackage.class, "1", this, state)) {
            return;
        }
        this.state = state;
    }

    public ApplicationStateInfoPackage() {
        // Starts from 0, the value the serializer treats as default, so an instance built here
        // encodes no element unless the encoder requests defaults.
        this(0);
    }

    public boolean equals(@Nullable Object obj) {
        // Identity short-circuits; otherwise equality rests on state alone, matching hashCode,
        // which returns state itself.
        if (this != obj) {
            return (obj instanceof ApplicationStateInfoPackage) && this.state == ((ApplicationStateInfoPackage) obj).state;
        }
        return true;
    }

    public int hashCode() {
        Object apply = PatchProxy.apply(this, ApplicationStateInfoPackage.class, "5");
        // The hash is the raw state, so state 3 hashes to 3.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.state;
    }

    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, ApplicationStateInfoPackage.class, "4");
        return apply != PatchProxyResult.class ? (String) apply : "ApplicationStateInfoPackage(state=" + this.state + ")";
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final Serializer INSTANCE;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Declares one element under the given serial name. The true flag marks state
            // optional, so it may be absent on decode or skipped on encode, and pushAnnotation
            // attaches ProtoNumberAnnotation(1) to the element added just before it.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.ApplicationStateInfoPackage", serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("state", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // GeneratedSerializer
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            return apply != PatchProxyResult.class ? (KSerializer[]) apply : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.KSerializer
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public Object deserialize(Decoder decoder) {
            int state;
            int seenMask;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (ApplicationStateInfoPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Sequential mode lets the decoder supply element 0 directly, which then counts as
            // seen. Otherwise the loop reads indexes until -1, CompositeDecoder.DECODE_DONE, and
            // any index other than 0 throws UnknownFieldException.
            if (compositeDecoder.decodeSequentially()) {
                state = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                seenMask = 1;
            } else {
                boolean hasMore = true;
                state = 0;
                int decodedMask = 0;
                while (hasMore) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        hasMore = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        state = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        // A repeated element overwrites state, so the last value read wins; the
                        // bit only records that at least one was read.
                        decodedMask |= 1;
                    }
                }
                seenMask = decodedMask;
            }
            // Closes the structure after all reads and before construction, so the decoder can
            // finish the structure before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            return new ApplicationStateInfoPackage(seenMask, state, null);
        }

        @Override // GeneratedSerializer
        @NotNull
        public KSerializer[] childSerializers() {
            // One IntSerializer, lined up with the single int element at index 0 of the
            // descriptor.
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object obj) {
            ApplicationStateInfoPackage value = (ApplicationStateInfoPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Companion companion = ApplicationStateInfoPackage.Companion;
            // Tracing it: state 0 writes nothing unless defaults are requested, state 5 writes 5,
            // and decoding either output gives back the original state.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.state != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 0, value.state);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<ApplicationStateInfoPackage> serializer() {
            return Serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
