/*
 * Holds an immutable pair of a name string and an on/off flag, and converts it to and from any
 * kotlinx.serialization format. Serializer.deserialize collects the two elements, recording which
 * arrived in a two-bit mask. It passes them to the marker constructor, which replaces a missing
 * name with an empty string and a missing flag with false. Serializer.serialize omits a value
 * equal to that default unless the format asks for defaults, so the two sides must keep the same
 * defaults. Several methods first offer their call to PatchProxy and use their own body only when
 * it returns the PatchProxyResult class sentinel.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both fields are public and final, so an instance is fixed once constructed.
 */
@Serializable
public final class FeatureSwitchPackage {
    /**
     * Its serializer() is the way outside code obtains the single Serializer instance.
     */
    @NotNull
    public static final FeatureSwitchPackage.Companion Companion = new FeatureSwitchPackage.Companion((DefaultConstructorMarker)null);
    @NotNull
    public final String name;
    public final boolean on;

    /**
     * Builds the default instance with an empty name and the flag off, the same values serialize
     * may omit.
     */
    public FeatureSwitchPackage() {
        Intrinsics.checkNotNullParameter("", "name");
        this.name = "";
        this.on = false;
    }

    /**
     * Bit i of {@code seenMask} is set when element i was present in the decoded input.
     */
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public FeatureSwitchPackage(int seenMask, String name, boolean on, SerializationConstructorMarker serialConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, Serializer.INSTANCE.getDescriptor());
        }

        // Bit 1 stands for name and bit 2 for on. A mask of 2 (only on decoded) keeps the flag and
        // turns the null name the deserializer passes into an empty string.
        if ((seenMask & 1) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }

        if ((seenMask & 2) == 0) {
            this.on = false;
        } else {
            this.on = on;
        }

    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A non-sentinel proxy result is returned as the answer and the comparison below is
        // skipped.
        Object result = PatchProxy.applyOneRefs(other, this, FeatureSwitchPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (boolean)(Boolean)result;
        } else if (this == other) {
            return true;
        } else if (!(other instanceof FeatureSwitchPackage)) {
            return false;
        } else {
            FeatureSwitchPackage that = (FeatureSwitchPackage)other;
            // name is compared with equals first, and on is checked only when the names match.
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else {
                return this.on == that.on;
            }
        }
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, FeatureSwitchPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number)result).intValue();
        } else {
            // For name "a" (hash 97) with on true, the result is 97*31+1231 = 4238. The values
            // 1231 and 1237 are Boolean.hashCode for true and false.
            int nameHash = this.name.hashCode();
            int onHash;
            if (this.on) {
                onHash = 1231;
            } else {
                onHash = 1237;
            }

            return nameHash * 31 + onHash;
        }
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, FeatureSwitchPackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String)result;
        } else {
            // Prints both fields directly, with no quoting around the name.
            return "FeatureSwitchPackage(name=" + this.name + ", on=" + this.on + ")";
        }
    }

    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public static final class Serializer implements GeneratedSerializer {
        // Both are set once in the static block. The descriptor defines index 0 as name and index
        // 1 as on.
        @NotNull
        public static final FeatureSwitchPackage.Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // The order must follow the element indices: the string serializer at 0 and the
            // boolean serializer at 1.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, FeatureSwitchPackage.Serializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer<?>[])result;
            } else {
                // Falls back to the library's default implementation when the proxy gives no
                // result.
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, FeatureSwitchPackage.Serializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (FeatureSwitchPackage)result;
            } else {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = this.getDescriptor();
                boolean on;
                String name;
                // name starts as null. It reaches the field only if bit 1 is set, so a missing
                // name never ends up null.
                on = false;
                name = null;
                int seenMask = 0;
                CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
                // Sequential formats supply both elements in index order, so both are read and the
                // mask is set to 3 (bits 1 and 2).
                if (composite.decodeSequentially()) {
                    name = composite.decodeStringElement(serialDescriptor, 0);
                    on = composite.decodeBooleanElement(serialDescriptor, 1);
                    seenMask = 3;
                } else {
                    boolean reading = true;
                    int mask = 0;

                    // Elements may come in any order or be missing. The loop runs until the
                    // decoder returns -1, ORing in one bit per element read.
                    while(reading) {
                        int index = composite.decodeElementIndex(serialDescriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                name = composite.decodeStringElement(serialDescriptor, 0);
                                mask |= 1;
                                break;
                            case 1:
                                on = composite.decodeBooleanElement(serialDescriptor, 1);
                                mask |= 2;
                                break;
                            // An index other than -1, 0 or 1 is rejected with an exception rather
                            // than skipped.
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }

                    seenMask = mask;
                }

                // This closes the structure opened by beginStructure and must precede building the
                // result.
                composite.endStructure(serialDescriptor);
                // The null marker picks the mask-aware constructor, which applies defaults for
                // unset bits.
                return new FeatureSwitchPackage(seenMask, name, on, (SerializationConstructorMarker)null);
            }
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            FeatureSwitchPackage target = (FeatureSwitchPackage)value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, target, this, FeatureSwitchPackage.Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(target, "value");
                SerialDescriptor serialDescriptor = this.getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
                // elements holding their default value are written only when the format asks for defaults
                if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(target.name, "")) {
                    composite.encodeStringElement(serialDescriptor, 0, target.name);
                }
                // true is always written. false is written only when the format requests defaults.
                if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || target.on) {
                    composite.encodeBooleanElement(serialDescriptor, 1, target.on);
                }
                composite.endStructure(serialDescriptor);
            }
        }

        static {
            // The singleton is created before the descriptor, which takes it as an argument. Both
            // elements are marked optional, matching the defaults used for missing input.
            FeatureSwitchPackage.Serializer serializer = new FeatureSwitchPackage.Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.FeatureSwitchPackage", serializer, 2);
            serialDescriptor.addElement("name", true);
            // pushAnnotation applies to the element added just before it, so name carries number 1
            // and on carries number 2. Reordering these calls would shift the numbers.
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("on", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<FeatureSwitchPackage> serializer() {
            // Every call returns the same singleton.
            return FeatureSwitchPackage.Serializer.INSTANCE;
        }

        /**
         * Used by the static Companion field. The marker is ignored and the no-arg constructor
         * runs.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
