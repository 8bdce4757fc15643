/*
 * Carries three strings (openFrom, from and position), each defaulting to empty, and converts them
 * to and from kotlinx.serialization formats. The nested Serializer describes them as optional
 * elements 0 to 2 tagged with ProtoNumberAnnotation 1 to 3. deserialize collects the decoded
 * strings plus a bitmask of those read and passes them to the marker constructor, which fills
 * unread ones with empty strings. serialize omits any empty string unless the encoder requests
 * defaults, and equals, hashCode and toString work on the three strings after first deferring to
 * PatchProxy.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class FanstopH5JumpPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String openFrom;
    @NotNull
    public final String from;
    @NotNull
    public final String position;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor; the static Companion
         * field is built this way.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<FanstopH5JumpPackage> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * All three strings start empty, the same values the marker constructor uses for absent
     * properties and serialize treats as defaults.
     */
    public FanstopH5JumpPackage() {
        this.openFrom = "";
        this.from = "";
        this.position = "";
    }

    // Each bit of seen marks a property that was present in the decoded input.
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public FanstopH5JumpPackage(int seen, String openFrom, String from, String position, SerializationConstructorMarker marker) {
        // With a required mask of 0 no property is required, so an input holding none of the three
        // still decodes.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bit 1 is openFrom, 2 is from and 4 is position; e.g. seen = 6 keeps the decoded from and
        // position and sets openFrom to empty, so no field is left null.
        if ((seen & 1) == 0) {
            this.openFrom = "";
        } else {
            this.openFrom = openFrom;
        }
        if ((seen & 2) == 0) {
            this.from = "";
        } else {
            this.from = from;
        }
        if ((seen & 4) == 0) {
            this.position = "";
        } else {
            this.position = position;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A PatchProxy value other than the PatchProxyResult.class marker becomes the result and
        // skips the comparison; hashCode, toString and the serializer methods open with the same
        // check under their own keys.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, FanstopH5JumpPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FanstopH5JumpPackage)) {
            return false;
        }
        FanstopH5JumpPackage fanstopH5JumpPackage = (FanstopH5JumpPackage) obj;
        // Strings are compared by content, in field order, stopping at the first difference.
        if (!Objects.equals(this.openFrom, fanstopH5JumpPackage.openFrom)) {
            return false;
        }
        if (!Objects.equals(this.from, fanstopH5JumpPackage.from)) {
            return false;
        }
        return Objects.equals(this.position, fanstopH5JumpPackage.position);
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, FanstopH5JumpPackage.class, "4");
        // With no PatchProxy value the hash is (openFrom*31 + from)*31 + position over the string
        // hashes, so the all-empty default instance hashes to 0.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (this.openFrom.hashCode() * 31 + this.from.hashCode()) * 31 + this.position.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        Object apply = PatchProxy.apply(this, FanstopH5JumpPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String openFrom = this.openFrom;
        String from = this.from;
        String position = this.position;
        // Produces e.g. FanstopH5JumpPackage(openFrom=, from=, position=) for the default
        // instance.
        StringBuilder sb = new StringBuilder();
        sb.append("FanstopH5JumpPackage(openFrom=");
        sb.append(openFrom);
        sb.append(", from=");
        sb.append(from);
        sb.append(", position=");
        sb.append(position);
        sb.append(")");
        return sb.toString();
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element order here fixes the indexes 0 to 2 used by deserialize and serialize, and
            // the true argument marks each property optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.FanstopH5JumpPackage", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("openFrom", true);
            // Each pushAnnotation applies to the element added just before it, so the annotations
            // must stay interleaved with their addElement calls.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("from", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("position", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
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
            // One string serializer instance serves all three slots, in descriptor order.
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            // Used only when PatchProxy supplies nothing; with no type parameters the
            // GeneratedSerializer default applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (FanstopH5JumpPackage) applyOneRefs;
            }
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Null placeholders never reach the fields, because the constructor swaps any property
            // whose bit is unset for an empty string.
            String openFrom = null;
            String from = null;
            String position = null;
            int seen = 0;
            // In sequential mode all three strings arrive in order, so each is read once and seen
            // becomes 7 (1|2|4).
            if (composite.decodeSequentially()) {
                openFrom = composite.decodeStringElement(serialDescriptor, 0);
                from = composite.decodeStringElement(serialDescriptor, 1);
                position = composite.decodeStringElement(serialDescriptor, 2);
                seen = 7;
            } else {
                boolean reading = true;
                while (reading) {
                    // Otherwise elements arrive by index in any order or not at all; -1 ends the
                    // loop, and a repeated index overwrites the earlier string while its bit stays
                    // set.
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        openFrom = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        from = composite.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        position = composite.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                    } else {
                        // Any index beyond 2 aborts decoding with an exception instead of being
                        // skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Must close the structure opened by beginStructure before the object is built from
            // the collected values.
            composite.endStructure(serialDescriptor);
            return new FanstopH5JumpPackage(seen, openFrom, from, position, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            FanstopH5JumpPackage fanstopH5JumpPackage = (FanstopH5JumpPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, fanstopH5JumpPackage, this, Serializer.class, "3")) {
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
                FanstopH5JumpPackage.Companion companion = FanstopH5JumpPackage.Companion;
                // A string is written only when the encoder emits defaults or it is non-empty;
                // with defaults off, the default instance writes nothing and decodes back with
                // seen = 0 to the same empty strings.
                if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Objects.equals(fanstopH5JumpPackage.openFrom, "")) {
                    composite.encodeStringElement(serialDescriptor, 0, fanstopH5JumpPackage.openFrom);
                }
                if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Objects.equals(fanstopH5JumpPackage.from, "")) {
                    composite.encodeStringElement(serialDescriptor, 1, fanstopH5JumpPackage.from);
                }
                if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Objects.equals(fanstopH5JumpPackage.position, "")) {
                    composite.encodeStringElement(serialDescriptor, 2, fanstopH5JumpPackage.position);
                }
                composite.endStructure(serialDescriptor);
            }
        }
    }
}
