/*
 * Holds a record with four final fields (a type code, a list of BeautySubFeaturesPackage entries,
 * a segment index string and a quick-beauty flag) and converts it to and from any
 * kotlinx.serialization format. The nested Serializer's descriptor lists the four properties in a
 * fixed order, each optional and tagged with a ProtoNumberAnnotation of 1 to 4. deserialize fills
 * locals and a bitmask of the properties it read, then hands them to the marker constructor, which
 * substitutes defaults for unset bits. serialize writes a property only when it differs from its
 * default or the encoder asks for defaults, and Companion.serializer() returns the shared
 * Serializer.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.JvmField;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class BeautyStatusPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Per-property serializer table indexed like the descriptor elements; only slot 1, the list,
     * needs a serializer object built here, while slots 0, 2 and 3 stay null because the int,
     * string and boolean elements are handled through their own serializers and element calls.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {null, new ArrayListSerializer<>(BeautySubFeaturesPackage.Serializer.INSTANCE), null, null};
    public final int type;
    @NotNull
    public final List<BeautySubFeaturesPackage> beautySubFeaturesPackage;
    @NotNull
    public final String segmentIndex;
    public final boolean useQuickBeauty;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes only a marker and ignores it, delegating to the no-argument constructor; the
         * static Companion field above is created through this form.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<BeautyStatusPackage> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Builds the all-default instance: type 0, an empty list, an empty segment index and false.
     * The marker constructor uses these same values for absent properties and serialize compares
     * against them, so changing one here means changing it in those places too.
     */
    public BeautyStatusPackage() {
        List<BeautySubFeaturesPackage> emptyList = Collections.emptyList();
        this.type = 0;
        this.beautySubFeaturesPackage = emptyList;
        this.segmentIndex = "";
        this.useQuickBeauty = false;
    }

    // Each bit of seen marks a property that was present in the decoded input.
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BeautyStatusPackage(int seen, int type, List beautySubFeaturesPackage, String segmentIndex, boolean useQuickBeauty, SerializationConstructorMarker marker) {
        // The required-property mask is 0, so no property counts as required and an input that
        // names none of them still yields an instance made of defaults.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bit 1 is type, 2 the list, 4 the segment index and 8 the flag, matching descriptor
        // indexes 0 to 3; e.g. seen = 5 keeps the decoded type and segment index while the list
        // becomes empty and the flag false.
        if ((seen & 1) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
        if ((seen & 2) == 0) {
            this.beautySubFeaturesPackage = Collections.emptyList();
        } else {
            this.beautySubFeaturesPackage = beautySubFeaturesPackage;
        }
        if ((seen & 4) == 0) {
            this.segmentIndex = "";
        } else {
            this.segmentIndex = segmentIndex;
        }
        if ((seen & 8) == 0) {
            this.useQuickBeauty = false;
        } else {
            this.useQuickBeauty = useQuickBeauty;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // When PatchProxy returns anything other than the PatchProxyResult.class marker, that
        // value is the result and the comparison below is skipped; the same check opens hashCode,
        // toString and the serializer methods, each with its own key string.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BeautyStatusPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeautyStatusPackage)) {
            return false;
        }
        BeautyStatusPackage beautyStatusPackage = (BeautyStatusPackage) obj;
        if (this.type != beautyStatusPackage.type) {
            return false;
        }
        // List equality is element by element, so two instances whose sub-feature entries are
        // equal and in the same order compare equal even when they hold different list objects.
        if (!Objects.equals(this.beautySubFeaturesPackage, beautyStatusPackage.beautySubFeaturesPackage)) {
            return false;
        }
        if (!Objects.equals(this.segmentIndex, beautyStatusPackage.segmentIndex)) {
            return false;
        }
        return this.useQuickBeauty == beautyStatusPackage.useQuickBeauty;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BeautyStatusPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Combines the fields with multiplier 31, the boolean contributing 1231 for true and 1237
        // for false as Boolean.hashCode does; for the default instance this is
        // ((0*31+1)*31+0)*31+1237 = 2198, since an empty list hashes to 1 and an empty string to
        // 0.
        return ((this.type * 31 + this.beautySubFeaturesPackage.hashCode()) * 31 + this.segmentIndex.hashCode()) * 31 + (this.useQuickBeauty ? 1231 : 1237);
    }

    @NotNull
    @Override
    public String toString() {
        Object apply = PatchProxy.apply(this, BeautyStatusPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        int type = this.type;
        List<BeautySubFeaturesPackage> subFeatures = this.beautySubFeaturesPackage;
        String segmentIndex = this.segmentIndex;
        boolean useQuickBeauty = this.useQuickBeauty;
        // Renders in data-class style, e.g. BeautyStatusPackage(type=0,
        // beautySubFeaturesPackage=[], segmentIndex=, useQuickBeauty=false) for the default
        // instance.
        StringBuilder sb = new StringBuilder();
        sb.append("BeautyStatusPackage(type=");
        sb.append(type);
        sb.append(", beautySubFeaturesPackage=");
        sb.append(subFeatures);
        sb.append(", segmentIndex=");
        sb.append(segmentIndex);
        sb.append(", useQuickBeauty=");
        sb.append(useQuickBeauty);
        sb.append(")");
        return sb.toString();
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element order fixed here defines how deserialize and serialize address
            // properties, by index 0 to 3, and each addElement(…, true) marks its property
            // optional so input may leave it out.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BeautyStatusPackage", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            // pushAnnotation attaches to the element added just before it, so each
            // ProtoNumberAnnotation must directly follow its own addElement call.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("beautySubFeaturesPackage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("segmentIndex", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("useQuickBeauty", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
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
            // Slot 1 reuses the list serializer from the shared table, so encoding and decoding
            // the list go through the same serializer object.
            KSerializer[] fieldSerializers = BeautyStatusPackage.serializers;
            return new KSerializer[]{IntSerializer.INSTANCE, fieldSerializers[1], StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            // Reached only when PatchProxy gives no value; the class has no type parameters, so
            // the GeneratedSerializer default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (BeautyStatusPackage) applyOneRefs;
            }
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer[] fieldSerializers = BeautyStatusPackage.serializers;
            // These placeholders matter only for properties left unread, and the constructor
            // replaces those with real defaults using the seen mask, so segmentIndex and the list
            // never end up null.
            String segmentIndex = null;
            int seen = 0;
            int type = 0;
            boolean useQuickBeauty = false;
            List subFeatures = null;
            // In sequential mode the decoder supplies all four elements in descriptor order, so
            // each is read exactly once and seen becomes 15 (1|2|4|8), marking every property as
            // present.
            if (composite.decodeSequentially()) {
                type = composite.decodeIntElement(serialDescriptor, 0);
                subFeatures = (List) composite.decodeSerializableElement(serialDescriptor, 1, fieldSerializers[1], null);
                segmentIndex = composite.decodeStringElement(serialDescriptor, 2);
                useQuickBeauty = composite.decodeBooleanElement(serialDescriptor, 3);
                seen = 15;
            } else {
                boolean reading = true;
                while (reading) {
                    // Otherwise elements may arrive in any order or be left out;
                    // decodeElementIndex returns -1 once the structure is exhausted, and each
                    // index read sets its own bit so only those values survive the constructor.
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        type = composite.decodeIntElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        // The list read so far is passed as the previous value, so a repeated list
                        // element is decoded with the earlier result in hand.
                        subFeatures = composite.decodeSerializableElement(serialDescriptor, 1, fieldSerializers[1], subFeatures);
                        seen |= 2;
                    } else if (index == 2) {
                        segmentIndex = composite.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        useQuickBeauty = composite.decodeBooleanElement(serialDescriptor, 3);
                        seen |= 8;
                    } else {
                        // An index outside 0 to 3 stops decoding with an exception rather than
                        // being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure, after every element is read and
            // before the object is built.
            composite.endStructure(serialDescriptor);
            return new BeautyStatusPackage(seen, type, subFeatures, segmentIndex, useQuickBeauty, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            BeautyStatusPackage beautyStatusPackage = (BeautyStatusPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, beautyStatusPackage, this, Serializer.class, "3")) {
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
                KSerializer[] fieldSerializers = BeautyStatusPackage.serializers;
                // Each property is written only if the encoder emits defaults or the value differs
                // from its default; with defaults off, an instance with type 0, an empty list, an
                // empty index and false writes no elements, and decoding that gives seen = 0 and
                // the same defaults back.
                if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || beautyStatusPackage.type != 0) {
                    composite.encodeIntElement(serialDescriptor, 0, beautyStatusPackage.type);
                }
                // The check uses list equality, so any empty list, not only the shared empty one,
                // counts as default and is left out.
                if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Objects.equals(beautyStatusPackage.beautySubFeaturesPackage, Collections.emptyList())) {
                    composite.encodeSerializableElement(serialDescriptor, 1, fieldSerializers[1], beautyStatusPackage.beautySubFeaturesPackage);
                }
                if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Objects.equals(beautyStatusPackage.segmentIndex, "")) {
                    composite.encodeStringElement(serialDescriptor, 2, beautyStatusPackage.segmentIndex);
                }
                if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || beautyStatusPackage.useQuickBeauty) {
                    composite.encodeBooleanElement(serialDescriptor, 3, beautyStatusPackage.useQuickBeauty);
                }
                composite.endStructure(serialDescriptor);
            }
        }
    }
}
