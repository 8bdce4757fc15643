/*
 * Holds a style's id, name and list of AdjustSilderItemPackage slider entries, and converts it to
 * and from a kotlinx.serialization encoded form. The nested Serializer describes three optional
 * elements tagged ProtoNumberAnnotation 1 to 3. deserialize collects them with a bit mask, and the
 * marker-taking constructor keeps each decoded value whose bit is set, falling back to the empty
 * string or an empty list otherwise. serialize leaves out any element still at that default unless
 * the format asks for defaults. equals, hashCode, toString and the serializer entry points first
 * consult PatchProxy and use their own logic only when it answers with PatchProxyResult.class.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class StyleStatusPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed by element. Slots 0 and 1 stay null because childSerializers uses StringSerializer
     * directly for the two strings. Slot 2 wraps the slider item serializer in ArrayListSerializer
     * so the list travels as one element.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {null, null, new ArrayListSerializer<>(AdjustSilderItemPackage.AdjustSilderItemPackageSerializer.INSTANCE)};
    /**
     * 样式的id
     */
    @NotNull
    public final String styleId;
    /**
     * 样式的名称
     */
    @NotNull
    public final String name;
    /**
     * 样式的微调数据包
     */
    @NotNull
    public final List<AdjustSilderItemPackage> adjustSliderItemPackage;

    /**
     * These defaults match what decoding assigns to missing elements, so a fresh instance equals
     * one decoded from empty input.
     */
    public StyleStatusPackage() {
        List<AdjustSilderItemPackage> list = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter("", "styleId");
        Intrinsics.checkNotNullParameter("", "name");
        Intrinsics.checkNotNullParameter(list, "adjustSliderItemPackage");
        this.styleId = "";
        this.name = "";
        this.adjustSliderItemPackage = list;
    }

    /**
     * seen1 bits: 1 styleId, 2 name, 4 adjustSliderItemPackage. With seen1 = 2 only the decoded
     * name is kept. styleId becomes "" and the list becomes empty, even though deserialize passed
     * null for both.
     */
    @kotlin.Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public StyleStatusPackage(int seen1, String styleId, String name, List adjustSliderItemPackage, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seen1 & 1) == 0) {
            this.styleId = "";
        } else {
            this.styleId = styleId;
        }
        if ((seen1 & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen1 & 4) == 0) {
            this.adjustSliderItemPackage = CollectionsKt.emptyList();
        } else {
            this.adjustSliderItemPackage = adjustSliderItemPackage;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A result other than the PatchProxyResult.class sentinel is returned as the answer.
        // Otherwise the field comparison below runs.
        Object apply = PatchProxy.applyOneRefs(other, this, StyleStatusPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof StyleStatusPackage)) {
            return false;
        }
        StyleStatusPackage styleStatusPackage = (StyleStatusPackage) other;
        // Fields are compared in declaration order through Intrinsics.areEqual, which handles
        // null. List equality checks elements one by one in order.
        if (!Intrinsics.areEqual(this.styleId, styleStatusPackage.styleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, styleStatusPackage.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adjustSliderItemPackage, styleStatusPackage.adjustSliderItemPackage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, StyleStatusPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Follows the field order of equals with a multiplier of 31. For hashes a, b and c it
        // gives (a*31 + b)*31 + c, and int overflow simply wraps.
        return (((this.styleId.hashCode() * 31) + this.name.hashCode()) * 31) + this.adjustSliderItemPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, StyleStatusPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "StyleStatusPackage(styleId=" + this.styleId + ", name=" + this.name + ", adjustSliderItemPackage=" + this.adjustSliderItemPackage + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<StyleStatusPackage> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @kotlin.Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Three elements, registered in the order of the constructor arguments and the seen1
            // bits. Each addElement passes true for optional and is immediately followed by
            // pushAnnotation, which tags the element just added.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.StyleStatusPackage", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("styleId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("adjustSliderItemPackage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Takes slot 2 from the shared array, so encoding, decoding and child lookup all use
            // the same list serializer instance.
            KSerializer[] kSerializerArr = StyleStatusPackage.serializers;
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, kSerializerArr[2]};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, StyleStatusPackage.Serializer.class, "1");
            return apply != PatchProxyResult.class ? (KSerializer[]) apply : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object apply = PatchProxy.applyOneRefs(decoder, this, StyleStatusPackage.Serializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (StyleStatusPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            // seenMask starts at 0 and gains bit 1, 2 or 4 as each element is read. Values not
            // read stay null, and the constructor replaces them with defaults.
            KSerializer[] elementSerializers = StyleStatusPackage.serializers;
            int seenMask = 0;
            List decodedSliderItems = null;
            String decodedStyleId = null;
            String decodedName = null;
            // In sequential mode the format supplies all three elements in order, so they are read
            // directly and the mask is set to 7.
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                decodedStyleId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                decodedName = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                decodedSliderItems = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, elementSerializers[2], null);
                seenMask = 7;
            } else {
                boolean decoding = true;
                while (decoding) {
                    // Elements arrive in input order. -1 ends the loop, and any index other than
                    // 0, 1 or 2 raises UnknownFieldException.
                    int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                    if (elementIndex == -1) {
                        decoding = false;
                    } else if (elementIndex == 0) {
                        decodedStyleId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (elementIndex == 1) {
                        decodedName = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else {
                        if (elementIndex != 2) {
                            throw new UnknownFieldException(elementIndex);
                        }
                        // Handing the list read so far to the list serializer lets a repeated
                        // occurrence of this element add to it instead of replacing it.
                        decodedSliderItems = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, elementSerializers[2], decodedSliderItems);
                        seenMask |= 4;
                    }
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new StyleStatusPackage(seenMask, decodedStyleId, decodedName, decodedSliderItems, null);
        }

        @Override
        public void serialize(Encoder encoder, Object rawValue) {
            StyleStatusPackage value = (StyleStatusPackage) rawValue;
            // A true result means PatchProxy already handled the write.
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, StyleStatusPackage.Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            KSerializer[] elementSerializers = StyleStatusPackage.serializers;
            // Each element is written only if the format asks for defaults or the value differs
            // from its default. A style with an id but no name and no slider items writes element
            // 0 only. Decoding then rebuilds the missing name as "" and the list as empty.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.styleId, "")) {
                compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.styleId);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.name, "")) {
                compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.name);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.adjustSliderItemPackage, CollectionsKt.emptyList())) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, elementSerializers[2], value.adjustSliderItemPackage);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }
    }
}
