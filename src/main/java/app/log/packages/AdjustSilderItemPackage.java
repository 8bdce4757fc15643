/*
 * Holds one immutable record made of an item string, an adjusted flag and a float value, and
 * converts it to and from kotlinx.serialization formats. Companion.serializer() hands out the
 * single AdjustSilderItemPackageSerializer. Its static descriptor lists the three elements in
 * order, with proto numbers 1 to 3. serialize skips any element still at its default unless the
 * encoder asks for defaults. deserialize records in a bit mask which elements arrived, and the
 * hidden five-argument constructor uses that mask to fill the rest with defaults. equals,
 * hashCode, toString and the serializer's typeParametersSerializers, deserialize and serialize
 * first let PatchProxy supply the result.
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
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All three fields are final and set once in a constructor, and equals and hashCode both use all
 * three, so two packages with the same values behave alike as map keys.
 */
@Serializable
public final class AdjustSilderItemPackage {

    /**
     * Static entry point to the serializer; it is built with the marker constructor, which only
     * delegates to the no-argument one.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String item;

    public final boolean isAdjusted;

    public final float value;

    /**
     * Produces the default package, with the same values the hidden constructor uses for every
     * missing element, so decoding an empty input gives a package equal to this one.
     */
    public AdjustSilderItemPackage() {
        this.item = "";
        this.isAdjusted = false;
        this.value = 0.0f;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // When PatchProxy returns anything but the PatchProxyResult.class sentinel, that object is
        // the answer and the comparison below is skipped; the other overridden methods open the
        // same way.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, AdjustSilderItemPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdjustSilderItemPackage)) {
            return false;
        }
        AdjustSilderItemPackage adjustSilderItemPackage = (AdjustSilderItemPackage) obj;
        if (!Intrinsics.areEqual(this.item, adjustSilderItemPackage.item)) {
            return false;
        }
        if (this.isAdjusted != adjustSilderItemPackage.isAdjusted) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with the floatToIntBits-based hashCode.
        return Float.compare(this.value, adjustSilderItemPackage.value) == 0;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, AdjustSilderItemPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // For the default package, item "" hashes to 0 and false adds 1237 (true would add 1231,
        // as Boolean.hashCode does), so the result is (0 * 31 + 1237) * 31 + floatToIntBits(0.0f)
        // = 38347.
        return (((this.item.hashCode() * 31) + (this.isAdjusted ? 1231 : 1237)) * 31) + Float.floatToIntBits(this.value);
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, AdjustSilderItemPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "AdjustSilderItemPackage(item=" + this.item + ", isAdjusted=" + this.isAdjusted + ", value=" + this.value + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<AdjustSilderItemPackage> serializer() {
            return AdjustSilderItemPackageSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class AdjustSilderItemPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final AdjustSilderItemPackageSerializer INSTANCE = new AdjustSilderItemPackageSerializer();
        // Built once in the static block below and shared by every method of the serializer, so
        // element indexes 0, 1 and 2 must stay in step with childSerializers and the decode and
        // encode branches.
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // The order matches the descriptor indexes: 0 is the string item, 1 the boolean
            // isAdjusted and 2 the float value.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, FloatSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Formats identify the type by the serial name given here, not by the Java class name;
            // the final 3 is the element count.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.AdjustSilderItemPackage", INSTANCE, 3);
            // Each addElement marks its element optional (true), and the pushAnnotation after it
            // applies to the element just added, so the call order pairs item with 1, isAdjusted
            // with 2 and value with 3.
            pluginGeneratedSerialDescriptor.addElement("item", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("isAdjusted", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("value", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, AdjustSilderItemPackageSerializer.class, "1");
            // Unless PatchProxy answers, this falls back to the library default, which gives no
            // type-parameter serializers for this non-generic class.
            return apply != PatchProxyResult.class ? (KSerializer[]) apply : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            String item;
            boolean isAdjusted;
            float value;
            int seenFields;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, AdjustSilderItemPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (AdjustSilderItemPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // A sequential format delivers every element in descriptor order, so all three are
            // read directly and marked present with mask 7 (bits 1, 2 and 4).
            if (compositeDecoder.decodeSequentially()) {
                item = compositeDecoder.decodeStringElement(descriptor2, 0);
                isAdjusted = compositeDecoder.decodeBooleanElement(descriptor2, 1);
                value = compositeDecoder.decodeFloatElement(descriptor2, 2);
                seenFields = 7;
            } else {
                // These starting values matter only for elements that never arrive, and the
                // constructor replaces those with defaults anyway because their bits stay clear.
                item = null;
                float decodedValue = 0.0f;
                boolean decodedIsAdjusted = false;
                // One bit per element that was present in the input.
                int decodedFields = 0;
                boolean reading = true;
                while (reading) {
                    // decodeElementIndex returns -1 once no elements remain; elements may arrive
                    // in any order, and a repeated one overwrites the earlier value.
                    int index = compositeDecoder.decodeElementIndex(descriptor2);
                    if (index != -1) {
                        if (index == 0) {
                            item = compositeDecoder.decodeStringElement(descriptor2, 0);
                            decodedFields |= 1;
                        } else if (index == 1) {
                            decodedIsAdjusted = compositeDecoder.decodeBooleanElement(descriptor2, 1);
                            decodedFields |= 2;
                        } else if (index == 2) {
                            decodedValue = compositeDecoder.decodeFloatElement(descriptor2, 2);
                            decodedFields |= 4;
                        } else {
                            // An index outside 0..2 has no field to go into, so decoding stops
                            // with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
                isAdjusted = decodedIsAdjusted;
                value = decodedValue;
                seenFields = decodedFields;
            }
            // endStructure comes after the last read so the decoder can close this structure
            // before the object is built.
            compositeDecoder.endStructure(descriptor2);
            // For example, an input holding only value 0.5 leaves seenFields = 4, so the
            // constructor yields item "", isAdjusted false and value 0.5.
            return new AdjustSilderItemPackage(seenFields, item, isAdjusted, value, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Any other type fails this cast with ClassCastException; the null checks run only
            // when PatchProxy has not handled the call.
            AdjustSilderItemPackage adjustSilderItemPackage = (AdjustSilderItemPackage) value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, adjustSilderItemPackage, this, AdjustSilderItemPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(adjustSilderItemPackage, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
                // Default values are written only when the format asks for them.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(adjustSilderItemPackage.item, "")) {
                    compositeEncoder.encodeStringElement(descriptor2, 0, adjustSilderItemPackage.item);
                }
                // false is the default, so the flag is written only when it is true or when
                // defaults are requested.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 1) || adjustSilderItemPackage.isAdjusted) {
                    compositeEncoder.encodeBooleanElement(descriptor2, 1, adjustSilderItemPackage.isAdjusted);
                }
                // Float.compare makes -0.0f and NaN count as non-default, so they are written,
                // while 0.0f is skipped.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 2) || Float.compare(adjustSilderItemPackage.value, 0.0f) != 0) {
                    compositeEncoder.encodeFloatElement(descriptor2, 2, adjustSilderItemPackage.value);
                }
                compositeEncoder.endStructure(descriptor2);
            }
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public AdjustSilderItemPackage(int seenFields, String item, boolean isAdjusted, float value, SerializationConstructorMarker serializationConstructorMarker) {
        // With a required mask of 0, no combination of seen bits throws here; every element is
        // optional and falls back to a default below.
        if ((seenFields & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 0, AdjustSilderItemPackageSerializer.INSTANCE.getDescriptor());
        }
        // Each bit chooses between the decoded argument and the default, so an unread argument,
        // such as the item left null by the element loop, never reaches the fields.
        if ((seenFields & 1) == 0) {
            this.item = "";
        } else {
            this.item = item;
        }
        if ((seenFields & 2) == 0) {
            this.isAdjusted = false;
        } else {
            this.isAdjusted = isAdjusted;
        }
        if ((seenFields & 4) == 0) {
            this.value = 0.0f;
        } else {
            this.value = value;
        }
    }
}
