/*
 * Holds five log values (three strings, a long id and a group string) as an immutable record and
 * converts it to and from kotlinx.serialization formats. The nested serializer's static descriptor
 * lists the five elements in a fixed order, each optional and tagged with a ProtoNumberAnnotation
 * numbered 1 to 5. deserialize reads elements into locals, records which ones arrived in a bit
 * mask, and passes both to the synthetic constructor, which fills unseen fields with their
 * defaults. serialize leaves out any element equal to its default unless the format asks for
 * defaults, so an empty string or zero id decodes back to the same value. equals, hashCode and
 * toString cover all five fields, and several methods first let PatchProxy supply the result.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every field defaults to an empty string or zero; the serializer treats those values as absent,
 * omitting them on write and restoring them on read.
 */
@Serializable
public final class EffectPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String name;
    @NotNull
    public final String location;
    @NotNull
    public final String duration;
    public final long id;
    @NotNull
    public final String groupName;

    /**
     * Builds the all-defaults instance. These values must match the ones the synthetic constructor
     * falls back to and the ones serialize compares against, or a round trip would change the
     * object.
     */
    public EffectPackage() {
        this.name = "";
        this.location = "";
        this.duration = "";
        this.id = 0L;
        this.groupName = "";
    }

    /**
     * Used by the generated serializer; bit n of seen0 is set when field n was read from the input.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public EffectPackage(int seen0, String name, String location, String duration, long id, String groupName, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // The required-field mask is 0 because all five elements were added as optional, so this
        // branch never throws.
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, EffectPackageSerializer.INSTANCE.getDescriptor());
        }
        // Each bit, in descriptor order, picks either the decoded argument or the default. The
        // deserializer passes null for strings it never saw, so these defaults also keep the
        // @NotNull fields non-null. Example: seen0 = 9 (bits 0 and 3) keeps name and id and sets
        // location, duration and groupName to empty strings.
        if ((seen0 & 1) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen0 & 2) == 0) {
            this.location = "";
        } else {
            this.location = location;
        }
        if ((seen0 & 4) == 0) {
            this.duration = "";
        } else {
            this.duration = duration;
        }
        if ((seen0 & 8) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }
        if ((seen0 & 16) == 0) {
            this.groupName = "";
        } else {
            this.groupName = groupName;
        }
    }

    @Override
    public int hashCode() {
        // If PatchProxy returns anything other than the PatchProxyResult.class marker, that value
        // is returned instead of the computed hash.
        Object apply = PatchProxy.apply(this, EffectPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number)apply).intValue();
        }
        // Folds the five field hashes with multiplier 31 in declaration order. The id term XORs
        // its high 32 bits into the low ones before truncating to int, the same value
        // Long.hashCode gives. Instances equal under equals therefore hash alike.
        return (((((this.name.hashCode() * 31) + this.location.hashCode()) * 31) + this.duration.hashCode()) * 31 + (int) (this.id ^ (this.id >>> 32))) * 31 + this.groupName.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object that) {
        // A PatchProxy result other than the marker is unboxed and returned as the comparison
        // result.
        Object applyOneRefs = PatchProxy.applyOneRefs(that, this, EffectPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean)applyOneRefs).booleanValue();
        }
        if (this == that) {
            return true;
        }
        // Checked before the cast, so null and objects of other types return false here without a
        // ClassCastException.
        if (that instanceof EffectPackage == false) {
            return false;
        }
        EffectPackage other = (EffectPackage) that;
        // Fields are compared in the same order hashCode combines them. Intrinsics.areEqual is a
        // null-tolerant equals.
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, other.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, other.duration)) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, other.groupName)) {
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, EffectPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String)apply;
        }
        // Values are printed without quotes, so an empty string shows as nothing after its equals
        // sign.
        return "EffectPackage(name=" + this.name + ", location=" + this.location + ", duration=" + this.duration + ", id=" + this.id + ", groupName=" + this.groupName + ")";
    }

    /**
     * Lets Java callers reach the serializer through EffectPackage.Companion.serializer(), which
     * hands back the single static serializer instance.
     */
    public static final class Companion extends Object {
        public Companion() {
            super();
        }

        @NotNull
        public final KSerializer<EffectPackage> serializer() {
            return EffectPackageSerializer.INSTANCE;
        }

        /**
         * Constructor taking the Kotlin default marker; the static Companion field is created
         * through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

    }

    /**
     * Stateless singleton serializer. INSTANCE and descriptor are set once in the static
     * initializer and shared by every call.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class EffectPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final EffectPackage.EffectPackageSerializer INSTANCE;
        // Element indices 0 to 4 used in deserialize and serialize refer to the order in which
        // elements are added to this descriptor.
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is assigned first because the descriptor constructor receives it as its
            // generated serializer.
            INSTANCE = new EffectPackage.EffectPackageSerializer();
            PluginGeneratedSerialDescriptor effectPackageSerializer = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.EffectPackage", EffectPackage.EffectPackageSerializer.INSTANCE, 5);
            // addElement with true marks the element optional. The next pushAnnotation attaches to
            // the element just added, pairing name with 1, location with 2 and so on. Reordering
            // these calls would shift the indices the other methods rely on.
            effectPackageSerializer.addElement("name", true);
            effectPackageSerializer.pushAnnotation(new ProtoNumberAnnotation(1));
            effectPackageSerializer.addElement("location", true);
            effectPackageSerializer.pushAnnotation(new ProtoNumberAnnotation(2));
            effectPackageSerializer.addElement("duration", true);
            effectPackageSerializer.pushAnnotation(new ProtoNumberAnnotation(3));
            effectPackageSerializer.addElement("id", true);
            effectPackageSerializer.pushAnnotation(new ProtoNumberAnnotation(4));
            effectPackageSerializer.addElement("groupName", true);
            effectPackageSerializer.pushAnnotation(new ProtoNumberAnnotation(5));
            descriptor = effectPackageSerializer;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order must match the descriptor: strings at indices 0 to 2 and 4, a long at 3. One
            // string serializer instance fills all four string slots.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE, stringSerializer};
        }

        @Override
        public Object deserialize(@NotNull Decoder decoder) {
            String name;
            int mask;
            String duration;
            String groupName;
            long id;
            String location;
            // A PatchProxy result other than the marker is cast and returned without touching the
            // decoder.
            Object apply = PatchProxy.applyOneRefs(decoder, this, EffectPackage.EffectPackageSerializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (EffectPackage)apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // In sequential mode the format supplies every element in order, so all five are read
            // by index and the mask is 31, with bits 0 to 4 set.
            if (compositeDecoder.decodeSequentially()) {
                name = compositeDecoder.decodeStringElement(descriptor, 0);
                location = compositeDecoder.decodeStringElement(descriptor, 1);
                duration = compositeDecoder.decodeStringElement(descriptor, 2);
                id = compositeDecoder.decodeLongElement(descriptor, 3);
                groupName = compositeDecoder.decodeStringElement(descriptor, 4);
                mask = 31;
            } else {
                // Otherwise elements may arrive in any order or be missing. Each read sets its
                // bit, and an element that appears twice simply overwrites the earlier value.
                id = 0;
                name = null;
                groupName = null;
                int seenMask = 0;
                location = null;
                duration = null;
                int decoding = 1;
                while (decoding != 0) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        if (index != 4) {
                                            // Any index outside 0 to 4 aborts decoding with
                                            // UnknownFieldException.
                                            throw new UnknownFieldException(index);
                                        } else {
                                            groupName = compositeDecoder.decodeStringElement(descriptor, 4);
                                            seenMask |= 16;
                                        }
                                    } else {
                                        id = compositeDecoder.decodeLongElement(descriptor, 3);
                                        seenMask |= 8;
                                    }
                                } else {
                                    duration = compositeDecoder.decodeStringElement(descriptor, 2);
                                    seenMask |= 4;
                                }
                            } else {
                                location = compositeDecoder.decodeStringElement(descriptor, 1);
                                seenMask |= 2;
                            }
                        } else {
                            name = compositeDecoder.decodeStringElement(descriptor, 0);
                            seenMask |= 1;
                        }
                    } else {
                        decoding = 0;
                    }
                }
                mask = seenMask;
            }
            // endStructure closes the structure before the object is built; the constructor then
            // replaces the null or zero placeholders for unset bits with defaults.
            compositeDecoder.endStructure(descriptor);
            return new EffectPackage(mask, name, location, duration, id, groupName, null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
            EffectPackage effectPackage = (EffectPackage) value;
            // When applyVoidTwoRefs returns true, the whole encoding below, including
            // beginStructure and endStructure, is skipped.
            if (!PatchProxy.applyVoidTwoRefs(encoder, effectPackage, this, EffectPackage.EffectPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(effectPackage, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                // Default values are written only when the format asks for them.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(effectPackage.name, "")) {
                    compositeEncoder.encodeStringElement(descriptor, 0, effectPackage.name);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(effectPackage.location, "")) {
                    compositeEncoder.encodeStringElement(descriptor, 1, effectPackage.location);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(effectPackage.duration, "")) {
                    compositeEncoder.encodeStringElement(descriptor, 2, effectPackage.duration);
                }
                // An id of 0 is omitted in the same way, and on decoding its unset bit 8 makes the
                // constructor restore 0.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || effectPackage.id != 0L) {
                    compositeEncoder.encodeLongElement(descriptor, 3, effectPackage.id);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(effectPackage.groupName, "")) {
                    compositeEncoder.encodeStringElement(descriptor, 4, effectPackage.groupName);
                }
                compositeEncoder.endStructure(descriptor);
            }
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return EffectPackage.EffectPackageSerializer.descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, EffectPackage.EffectPackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[])apply;
            }
            // Falls back to the interface default, which returns an empty array for a class
            // without type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

    }

}
