/*
 * Holds a sound effect's name, reverb level and type, together with its kotlinx.serialization
 * serializer. deserialize reads the three elements either in order or by index, builds a bit mask
 * of the elements it found and passes everything to the marker constructor. That constructor keeps
 * decoded values whose bits are set and uses "" or 0 for the rest. serialize writes each element
 * only when it differs from that default or the format asks for defaults, so an omitted element
 * decodes back to the same value. equals, hashCode, toString and most Serializer methods first
 * call PatchProxy and return its value when that value is not the PatchProxyResult.class sentinel.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class SoundEffectPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Element index 1, tagged with proto number 2; its default is 0.
     */
    public final int reverbLevel;

    /**
     * Element index 2, tagged with proto number 3; its default is 0.
     */
    public final int type;

    /**
     * Element index 0, tagged with proto number 1; its default is the empty string, never null.
     */
    @NotNull
    public final String name;

    /**
     * Sets every field to the same default the decoder uses for absent elements. The null check
     * runs on a literal, so it cannot fail.
     */
    public SoundEffectPackage() {
        Intrinsics.checkNotNullParameter("", "name");
        this.name = "";
        this.reverbLevel = 0;
        this.type = 0;
    }

    // Each bit of seen marks a field present in the decoded input; absent fields get their defaults.
    @Deprecated(message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}), level = DeprecationLevel.HIDDEN)
    public SoundEffectPackage(int seen, String name, int reverbLevel, int type, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Example: seen 5 sets bits 0 and 2, so name and type are kept, while reverbLevel becomes
        // 0 even when the argument is nonzero.
        if ((seen & 1) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 2) == 0) {
            this.reverbLevel = 0;
        } else {
            this.reverbLevel = reverbLevel;
        }
        if ((seen & 4) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, SoundEffectPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundEffectPackage)) {
            return false;
        }
        SoundEffectPackage soundEffectPackage = (SoundEffectPackage) obj;
        // The name is checked first, then the two ints; the first difference returns false.
        if (!Intrinsics.areEqual(this.name, soundEffectPackage.name)) {
            return false;
        }
        if (this.reverbLevel != soundEffectPackage.reverbLevel) {
            return false;
        }
        return this.type == soundEffectPackage.type;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, SoundEffectPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Example: the name "" hashes to 0, so reverbLevel 2 and type 1 give (0*31+2)*31+1 = 63.
        return (((this.name.hashCode() * 31) + this.reverbLevel) * 31) + this.type;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, SoundEffectPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "SoundEffectPackage(name=" + this.name + ", reverbLevel=" + this.reverbLevel + ", type=" + this.type + ")";
    }

    @Deprecated(message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}), level = DeprecationLevel.HIDDEN)
    public static final class Serializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;

        @NotNull
        public static final Serializer INSTANCE;

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Array positions match the descriptor's element indices: 0 holds the string, and 1
            // and 2 share one IntSerializer instance.
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer[] fieldSerializers = new KSerializer[3];
            fieldSerializers[0] = stringSerializer;
            KSerializer intSerializer = IntSerializer.INSTANCE;
            fieldSerializers[1] = intSerializer;
            fieldSerializers[2] = intSerializer;
            return fieldSerializers;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (SoundEffectPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            // Stays null if no name element arrives. In that case bit 0 stays clear, and the
            // constructor replaces null with "".
            String name = null;
            CompositeDecoder composite = decoder.beginStructure(desc);
            int reverbLevel;
            int type;
            int seen;
            if (composite.decodeSequentially()) {
                name = composite.decodeStringElement(desc, 0);
                reverbLevel = composite.decodeIntElement(desc, 1);
                type = composite.decodeIntElement(desc, 2);
                // Sequential decoding reads all three elements, so bits 0, 1 and 2 are all set,
                // giving 7.
                seen = 7;
            } else {
                // Both ints start at 0 so they are assigned on every path; the constructor ignores
                // them unless their bits are set.
                reverbLevel = 0;
                type = 0;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // A result of -1 means no elements remain and ends the loop; indices may
                    // arrive in any order.
                    int index = composite.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        name = composite.decodeStringElement(desc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        reverbLevel = composite.decodeIntElement(desc, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        type = composite.decodeIntElement(desc, 2);
                        seen |= 4;
                    } else {
                        // Any index outside 0 to 2 stops decoding with an exception.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(desc);
            return new SoundEffectPackage(seen, name, reverbLevel, type, null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Adds three elements in the order of childSerializers and of the index cases in
            // deserialize. Each one is optional, matching the defaults in the marker constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.SoundEffectPackage", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            // Each pushAnnotation tags the element added just before it, so elements 0, 1 and 2
            // get proto numbers 1, 2 and 3.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("reverbLevel", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            SoundEffectPackage value = (SoundEffectPackage) obj;
            // A true result means the hook handled the call, and nothing is written.
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            // Fields still at their default values are written only when the format asks for defaults.
            if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.name, "")) {
                composite.encodeStringElement(desc, 0, value.name);
            }
            // Example: with reverbLevel 0 and a format that skips defaults, element 1 is left out;
            // on decoding, its bit stays clear and it becomes 0 again.
            if (composite.shouldEncodeElementDefault(desc, 1) || value.reverbLevel != 0) {
                composite.encodeIntElement(desc, 1, value.reverbLevel);
            }
            if (composite.shouldEncodeElementDefault(desc, 2) || value.type != 0) {
                composite.encodeIntElement(desc, 2, value.type);
            }
            composite.endStructure(desc);
        }
    }

    /**
     * The static Companion field is built with this constructor; it has no state, and serializer
     * returns the shared instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public Companion() {
        }

        @NotNull
        public final KSerializer<SoundEffectPackage> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
