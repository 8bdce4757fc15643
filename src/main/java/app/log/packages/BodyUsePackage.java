/*
 * Describes one body-use entry made of an item string, a float value, a quick-body flag and a list
 * of BodySubFeaturesPackage entries, and converts it to and from kotlinx.serialization formats
 * through the nested Serializer. Each field maps to a descriptor element carrying protobuf numbers
 * 1 to 4, in the order item, value, useQuickBody, list. Decoding records the elements that arrived
 * as bits 1, 2, 4 and 8 of a mask, and the marker constructor uses that mask to choose between the
 * decoded value and the field default. Serialize leaves out any field equal to its default unless
 * the encoder asks for defaults. The serializers array supplies only the list serializer, at index
 * 3.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class BodyUsePackage {
    @NotNull
    public final List<BodySubFeaturesPackage> bodySubFeaturesPackage;
    @NotNull
    public final String item;
    /**
     * Element 1 and bit 2; 0.0f when absent. Because equals and serialize use Float.compare, -0.0f
     * counts as different from 0.0f, and NaN counts as equal to NaN.
     */
    public final float value;
    /**
     * Element 2 and bit 4; false when absent, so serialize writes it only when it is true or
     * defaults are requested.
     */
    public final boolean useQuickBody;
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Indexed like the descriptor elements; slots 0 to 2 stay null because only the list at slot 3
     * needs a serializer from here, and childSerializers and deserialize read only index 3.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {null, null, null, new ArrayListSerializer<>(BodySubFeaturesPackage.Serializer.INSTANCE)};

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<BodyUsePackage> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public BodyUsePackage() {
        // Gives each field the same default the marker constructor uses for a missing element, so
        // a default instance equals one decoded from an empty message.
        List<BodySubFeaturesPackage> subFeatures = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter("", "item");
        Intrinsics.checkNotNullParameter(subFeatures, "bodySubFeaturesPackage");
        this.item = "";
        this.value = 0.0f;
        this.useQuickBody = false;
        this.bodySubFeaturesPackage = subFeatures;
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BodyUsePackage(int seen, String item, float value, boolean useQuickBody, List subFeatures, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Each field tests its own bit: seen 5 (binary 0101), for example, keeps the decoded item
        // and useQuickBody but resets value to 0.0f and the list to empty.
        if ((seen & 1) == 0) {
            this.item = "";
        } else {
            this.item = item;
        }
        if ((seen & 2) == 0) {
            this.value = 0.0f;
        } else {
            this.value = value;
        }
        if ((seen & 4) == 0) {
            this.useQuickBody = false;
        } else {
            this.useQuickBody = useQuickBody;
        }
        if ((seen & 8) == 0) {
            this.bodySubFeaturesPackage = CollectionsKt.emptyList();
        } else {
            this.bodySubFeaturesPackage = subFeatures;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object apply = PatchProxy.applyOneRefs(obj, this, BodyUsePackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyUsePackage)) {
            return false;
        }
        BodyUsePackage bodyUsePackage = (BodyUsePackage) obj;
        // Compares the fields in descriptor order and returns at the first difference.
        if (!Intrinsics.areEqual(this.item, bodyUsePackage.item)) {
            return false;
        }
        // Float.compare rather than == keeps this consistent with hashCode's floatToIntBits, so
        // equal objects always get equal hashes.
        if (Float.compare(this.value, bodyUsePackage.value) != 0) {
            return false;
        }
        if (this.useQuickBody != bodyUsePackage.useQuickBody) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodySubFeaturesPackage, bodyUsePackage.bodySubFeaturesPackage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BodyUsePackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        int hashCode = this.item.hashCode();
        int floatToIntBits = Float.floatToIntBits(this.value);
        boolean useQuickBody = this.useQuickBody;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        int booleanHash = 1231;
        if (!useQuickBody) {
            booleanHash = 1237;
        }
        // Equals the usual 31-multiplier chain ((item*31 + value)*31 + flag)*31 + list, with the
        // list term written first; all four fields that equals compares feed into it.
        return this.bodySubFeaturesPackage.hashCode() + ((((((hashCode * 31) + floatToIntBits) * 31) + booleanHash) * 31));
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BodyUsePackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String item = this.item;
        float value = this.value;
        boolean useQuickBody = this.useQuickBody;
        List<BodySubFeaturesPackage> subFeatures = this.bodySubFeaturesPackage;
        StringBuilder sb = new StringBuilder();
        sb.append("BodyUsePackage(item=");
        sb.append(item);
        sb.append(", value=");
        sb.append(value);
        sb.append(", useQuickBody=");
        sb.append(useQuickBody);
        sb.append(", bodySubFeaturesPackage=");
        sb.append(subFeatures);
        sb.append(")");
        return sb.toString();
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Four elements, each flagged optional, so any of them may be absent when decoding.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BodyUsePackage", serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("item", true);
            // Each pushAnnotation tags the element added just before it, so the addElement and
            // pushAnnotation pairs must stay interleaved to give item 1, value 2, useQuickBody 3
            // and the list 4.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("value", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("useQuickBody", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("bodySubFeaturesPackage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            KSerializer[] childSerializers = BodyUsePackage.serializers;
            // The order must match descriptor indices 0 to 3: string, float, boolean, then the
            // shared list serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, FloatSerializer.INSTANCE, BooleanSerializer.INSTANCE, childSerializers[3]};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer<?>[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public BodyUsePackage deserialize(Decoder decoder) {
            int seen;
            String item;
            boolean useQuickBody;
            List subFeatures;
            float value;
            Object apply = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (BodyUsePackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] childSerializers = BodyUsePackage.serializers;
            List decodedList = null;
            // Sequential mode reads all four elements in index order and marks every one present
            // with seen 15 (binary 1111).
            if (compositeDecoder.decodeSequentially()) {
                item = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                float decodedValue = compositeDecoder.decodeFloatElement(serialDescriptor, 1);
                boolean decodedUseQuickBody = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                subFeatures = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, childSerializers[3], null);
                seen = 15;
                value = decodedValue;
                useQuickBody = decodedUseQuickBody;
            } else {
                // The placeholders null, false and 0.0f stand for elements that never arrive;
                // their seen bits stay clear, so the constructor replaces them with the field
                // defaults.
                String decodedItem = null;
                boolean decodedUseQuickBody = false;
                float decodedValue = 0.0f;
                int decodedSeen = 0;
                boolean decoding = true;
                while (decoding) {
                    // -1 is DECODE_DONE; any index above 3 throws UnknownFieldException and aborts
                    // decoding.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        decoding = false;
                    } else if (index == 0) {
                        decodedItem = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        decodedSeen |= 1;
                    } else if (index == 1) {
                        decodedValue = compositeDecoder.decodeFloatElement(serialDescriptor, 1);
                        decodedSeen |= 2;
                    } else if (index == 2) {
                        decodedUseQuickBody = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                        decodedSeen |= 4;
                    } else if (index == 3) {
                        // Passes the prior list back so the format can merge a repeated occurrence
                        // of the element with what was already read.
                        decodedList = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, childSerializers[3], decodedList);
                        decodedSeen |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                useQuickBody = decodedUseQuickBody;
                item = decodedItem;
                seen = decodedSeen;
                subFeatures = decodedList;
                value = decodedValue;
            }
            // Closes the structure before the result is built.
            compositeDecoder.endStructure(serialDescriptor);
            // The mask, not the locals, decides which values survive: a message carrying only
            // value 1.5 gives seen 2 and an instance with an empty item, 1.5, false and an empty
            // list.
            return new BodyUsePackage(seen, item, value, useQuickBody, subFeatures, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            BodyUsePackage bodyUsePackage = (BodyUsePackage) value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, bodyUsePackage, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(bodyUsePackage, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                KSerializer[] childSerializers = BodyUsePackage.serializers;
                // Each element is written only when it differs from its default or
                // shouldEncodeElementDefault returns true, so a default instance writes no
                // elements and still decodes back equal.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(bodyUsePackage.item, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 0, bodyUsePackage.item);
                }
                // Float.compare treats -0.0f as non-default, so it is written and survives the
                // round trip, while 0.0f is dropped.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || Float.compare(bodyUsePackage.value, 0.0f) != 0) {
                    compositeEncoder.encodeFloatElement(serialDescriptor, 1, bodyUsePackage.value);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || bodyUsePackage.useQuickBody) {
                    compositeEncoder.encodeBooleanElement(serialDescriptor, 2, bodyUsePackage.useQuickBody);
                }
                // The list is compared by content, so any empty list, not only the shared empty
                // instance, is left out.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3)
                        || !Intrinsics.areEqual(bodyUsePackage.bodySubFeaturesPackage, CollectionsKt.emptyList())) {
                    compositeEncoder.encodeSerializableElement(serialDescriptor, 3, childSerializers[3], bodyUsePackage.bodySubFeaturesPackage);
                }
                compositeEncoder.endStructure(serialDescriptor);
            }
        }
    }
}
