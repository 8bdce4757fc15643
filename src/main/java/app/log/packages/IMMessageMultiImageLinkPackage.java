/*
 * Holds six strings, an int and a list of strings, and converts them to and from
 * kotlinx.serialization formats through its nested Serializer, which the Companion returns. Every
 * element is optional in the descriptor, takes a proto number from 1 to 8 in declaration order,
 * and defaults to an empty string, 0 or an empty list. Decoding records which of the eight
 * elements arrived in an eight-bit mask, and the marker constructor fills the rest with defaults.
 * Encoding omits any field still at its default unless the format requests defaults. equals,
 * hashCode, toString and the serializer's typeParametersSerializers, deserialize and serialize
 * first consult PatchProxy and return its result when it supplies one.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class IMMessageMultiImageLinkPackage {

    /**
     * Element index 0, mask bit 1, proto number 1. Each later field takes the next index, the next
     * power-of-two bit and the next proto number. For example, desc is index 5, bit 32, proto
     * number 6.
     */
    @NotNull
    public final String url;

    /**
     * A plain int, so its default is 0. equals and serialize compare it with != instead of
     * Intrinsics.areEqual.
     */
    public final int sourceType;

    @NotNull
    public final String sourceName;

    @NotNull
    public final String title;

    @NotNull
    public final String iconUrl;

    @NotNull
    public final String desc;

    /**
     * The only element that needs an entry in the serializers array. It is index 6, mask bit 64,
     * proto number 7.
     */
    @NotNull
    public final List<String> imageUrls;

    @NotNull
    public final String errImageUrl;

    @NotNull
    public static final IMMessageMultiImageLinkPackage.Companion Companion = new IMMessageMultiImageLinkPackage.Companion(null);

    /**
     * Indexed by element position. Only slot 6 holds a serializer, an ArrayList of strings; null
     * slots belong to elements read and written through the string and int element calls.
     */
    @JvmField
    @NotNull
    public static final KSerializer[] serializers = {null, null, null, null, null, null, new ArrayListSerializer<>(StringSerializer.INSTANCE), null};

    /**
     * Builds the all-default instance: empty strings, 0 and an empty list. These are the same
     * values the marker constructor fills in for missing elements and that serialize skips.
     */
    public IMMessageMultiImageLinkPackage() {
        List<String> emptyList = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter("", "url");
        Intrinsics.checkNotNullParameter("", "sourceName");
        Intrinsics.checkNotNullParameter("", "title");
        Intrinsics.checkNotNullParameter("", "iconUrl");
        Intrinsics.checkNotNullParameter("", "desc");
        Intrinsics.checkNotNullParameter(emptyList, "imageUrls");
        Intrinsics.checkNotNullParameter("", "errImageUrl");
        this.url = "";
        this.sourceType = 0;
        this.sourceName = "";
        this.title = "";
        this.iconUrl = "";
        this.desc = "";
        this.imageUrls = emptyList;
        this.errImageUrl = "";
    }

    /**
     * Used by deserialize. Each bit of seen1 says whether the matching argument was decoded. For
     * example, seen1 = 133 (1 + 4 + 128) keeps url, sourceName and errImageUrl from the arguments
     * and gives the other five their defaults. The sequential path passes 255, so every argument
     * is kept.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public IMMessageMultiImageLinkPackage(int seen1, String url2, int sourceType2, String sourceName2, String title2, String iconUrl2, String desc2, List imageUrls2, String errImageUrl2, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seen1 & 1) == 0) {
            this.url = "";
        } else {
            this.url = url2;
        }
        if ((seen1 & 2) == 0) {
            this.sourceType = 0;
        } else {
            this.sourceType = sourceType2;
        }
        if ((seen1 & 4) == 0) {
            this.sourceName = "";
        } else {
            this.sourceName = sourceName2;
        }
        if ((seen1 & 8) == 0) {
            this.title = "";
        } else {
            this.title = title2;
        }
        if ((seen1 & 16) == 0) {
            this.iconUrl = "";
        } else {
            this.iconUrl = iconUrl2;
        }
        if ((seen1 & 32) == 0) {
            this.desc = "";
        } else {
            this.desc = desc2;
        }
        // The list default is an empty list, which also counts as default in serialize, so an
        // absent list and an empty list round-trip the same way.
        if ((seen1 & 64) == 0) {
            this.imageUrls = CollectionsKt.emptyList();
        } else {
            this.imageUrls = imageUrls2;
        }
        if ((seen1 & 128) == 0) {
            this.errImageUrl = "";
        } else {
            this.errImageUrl = errImageUrl2;
        }
    }

    /**
     * With no PatchProxy override, compares all eight fields in declaration order and returns
     * false at the first mismatch. The list comparison follows List.equals, so element order
     * matters.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, IMMessageMultiImageLinkPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof IMMessageMultiImageLinkPackage)) {
            return false;
        }
        IMMessageMultiImageLinkPackage iMMessageMultiImageLinkPackage = (IMMessageMultiImageLinkPackage) other;
        if (!Intrinsics.areEqual(this.url, iMMessageMultiImageLinkPackage.url)) {
            return false;
        }
        if (this.sourceType != iMMessageMultiImageLinkPackage.sourceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceName, iMMessageMultiImageLinkPackage.sourceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, iMMessageMultiImageLinkPackage.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, iMMessageMultiImageLinkPackage.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, iMMessageMultiImageLinkPackage.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrls, iMMessageMultiImageLinkPackage.imageUrls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errImageUrl, iMMessageMultiImageLinkPackage.errImageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, IMMessageMultiImageLinkPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Folds the fields in declaration order with multiplier 31, adding sourceType as its raw
        // int; overflow wraps under int arithmetic. For the all-default instance, every string
        // hashes to 0 and the empty list to 1. The running value stays 0 until imageUrls makes it
        // 1, and errImageUrl then gives 1 × 31 + 0 = 31.
        return (((((((((((((this.url.hashCode() * 31) + this.sourceType) * 31) + this.sourceName.hashCode()) * 31) + this.title.hashCode()) * 31) + this.iconUrl.hashCode()) * 31) + this.desc.hashCode()) * 31) + this.imageUrls.hashCode()) * 31) + this.errImageUrl.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, IMMessageMultiImageLinkPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Fields appear in declaration order. imageUrls is rendered by the list's own toString.
        return "IMMessageMultiImageLinkPackage(url=" + this.url + ", sourceType=" + this.sourceType + ", sourceName=" + this.sourceName + ", title=" + this.title + ", iconUrl=" + this.iconUrl + ", desc=" + this.desc + ", imageUrls=" + this.imageUrls + ", errImageUrl=" + this.errImageUrl + ")";
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer<IMMessageMultiImageLinkPackage> {

        @NotNull
        public static final IMMessageMultiImageLinkPackage.Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            IMMessageMultiImageLinkPackage.Serializer serializer = new IMMessageMultiImageLinkPackage.Serializer();
            INSTANCE = serializer;
            // Eight elements, each marked optional and followed by its ProtoNumberAnnotation. The
            // order of the addElement calls fixes indices 0 to 7. deserialize, serialize, the
            // serializers array and the mask bits all rely on those indices, so inserting a field
            // in the middle shifts every later index and bit.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.IMMessageMultiImageLinkPackage", serializer, 8);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("sourceType", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("sourceName", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("title", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("iconUrl", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            pluginGeneratedSerialDescriptor.addElement("desc", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            pluginGeneratedSerialDescriptor.addElement("imageUrls", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            pluginGeneratedSerialDescriptor.addElement("errImageUrl", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(8));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            KSerializer[] elementSerializers = IMMessageMultiImageLinkPackage.serializers;
            // One serializer per element, in index order: strings for the six text fields, int for
            // sourceType at index 1, and the shared list serializer from slot 6.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, elementSerializers[6], StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, IMMessageMultiImageLinkPackage.Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            // With no PatchProxy override, defers to the GeneratedSerializer default
            // implementation.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public IMMessageMultiImageLinkPackage deserialize(Decoder decoder) {
            int seen;
            int sourceType;
            String errImageUrl;
            String desc;
            String iconUrl;
            String url;
            String sourceName;
            List imageUrls;
            String title;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, IMMessageMultiImageLinkPackage.Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (IMMessageMultiImageLinkPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            KSerializer[] elementSerializers = IMMessageMultiImageLinkPackage.serializers;
            // Sequential decoding reads all eight elements by index in order. It sets the mask to
            // 255, every bit from 1 to 128, since no element can be missing on this path.
            if (input.decodeSequentially()) {
                url = input.decodeStringElement(descriptor2, 0);
                sourceType = input.decodeIntElement(descriptor2, 1);
                sourceName = input.decodeStringElement(descriptor2, 2);
                title = input.decodeStringElement(descriptor2, 3);
                iconUrl = input.decodeStringElement(descriptor2, 4);
                desc = input.decodeStringElement(descriptor2, 5);
                imageUrls = (List) input.decodeSerializableElement(descriptor2, 6, elementSerializers[6], null);
                errImageUrl = input.decodeStringElement(descriptor2, 7);
                seen = 255;
            } else {
                // Locals start as null or 0. Any element never read keeps that placeholder with
                // its mask bit clear, and the constructor then uses the default value instead.
                url = null;
                imageUrls = null;
                desc = null;
                iconUrl = null;
                title = null;
                sourceName = null;
                errImageUrl = null;
                boolean reading = true;
                sourceType = 0;
                int seenFields = 0;
                while (reading) {
                    // Returns -1 at the end of the structure. Indices 0 to 7 each decode one
                    // element and OR in its bit, so a scalar field seen twice keeps the later
                    // value. Any other index throws UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor2);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            url = input.decodeStringElement(descriptor2, 0);
                            seenFields |= 1;
                            break;
                        case 1:
                            sourceType = input.decodeIntElement(descriptor2, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            sourceName = input.decodeStringElement(descriptor2, 2);
                            seenFields |= 4;
                            break;
                        case 3:
                            title = input.decodeStringElement(descriptor2, 3);
                            seenFields |= 8;
                            break;
                        case 4:
                            iconUrl = input.decodeStringElement(descriptor2, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            desc = input.decodeStringElement(descriptor2, 5);
                            seenFields |= 32;
                            break;
                        case 6:
                            // The list read so far is passed as the previous value, so a repeated
                            // imageUrls element is decoded against it instead of from nothing.
                            imageUrls = input.decodeSerializableElement(descriptor2, 6, elementSerializers[6], imageUrls);
                            seenFields |= 64;
                            break;
                        case 7:
                            errImageUrl = input.decodeStringElement(descriptor2, 7);
                            seenFields |= 128;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                // The mask gathered from the loop. For example, input carrying only title and
                // imageUrls gives 8 | 64 = 72.
                seen = seenFields;
            }
            // Closes the structure only after all elements are consumed and before the object is
            // built.
            input.endStructure(descriptor2);
            return new IMMessageMultiImageLinkPackage(seen, url, sourceType, sourceName, title, iconUrl, desc, imageUrls, errImageUrl, null);
        }

        @Override
        public void serialize(Encoder encoder, IMMessageMultiImageLinkPackage value) {
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, IMMessageMultiImageLinkPackage.Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                KSerializer[] elementSerializers = IMMessageMultiImageLinkPackage.serializers;
                // Every element follows the same rule: write it if shouldEncodeElementDefault asks
                // for defaults or if the value differs from its default. For example, an instance
                // whose only non-default field is title writes element 3 alone under default
                // settings.
                boolean encodeUrl = false;
                if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.url, "")) {
                    encodeUrl = true;
                }
                if (encodeUrl) {
                    output.encodeStringElement(descriptor2, 0, value.url);
                }
                boolean encodeSourceType = false;
                // The int default is 0, so a sourceType of 0 is omitted unless the format asks for
                // defaults.
                if (output.shouldEncodeElementDefault(descriptor2, 1) || value.sourceType != 0) {
                    encodeSourceType = true;
                }
                if (encodeSourceType) {
                    output.encodeIntElement(descriptor2, 1, value.sourceType);
                }
                boolean encodeSourceName = false;
                if (output.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(value.sourceName, "")) {
                    encodeSourceName = true;
                }
                if (encodeSourceName) {
                    output.encodeStringElement(descriptor2, 2, value.sourceName);
                }
                boolean encodeTitle = false;
                if (output.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(value.title, "")) {
                    encodeTitle = true;
                }
                if (encodeTitle) {
                    output.encodeStringElement(descriptor2, 3, value.title);
                }
                boolean encodeIconUrl = false;
                if (output.shouldEncodeElementDefault(descriptor2, 4) || !Intrinsics.areEqual(value.iconUrl, "")) {
                    encodeIconUrl = true;
                }
                if (encodeIconUrl) {
                    output.encodeStringElement(descriptor2, 4, value.iconUrl);
                }
                boolean encodeDesc = false;
                if (output.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(value.desc, "")) {
                    encodeDesc = true;
                }
                if (encodeDesc) {
                    output.encodeStringElement(descriptor2, 5, value.desc);
                }
                boolean encodeImageUrls = false;
                // The list is compared with an empty list by equality, so any empty list counts as
                // default, not only the instance the constructors assign.
                if (output.shouldEncodeElementDefault(descriptor2, 6) || !Intrinsics.areEqual(value.imageUrls, CollectionsKt.emptyList())) {
                    encodeImageUrls = true;
                }
                if (encodeImageUrls) {
                    output.encodeSerializableElement(descriptor2, 6, elementSerializers[6], value.imageUrls);
                }
                boolean encodeErrImageUrl = false;
                if (output.shouldEncodeElementDefault(descriptor2, 7) || !Intrinsics.areEqual(value.errImageUrl, "")) {
                    encodeErrImageUrl = true;
                }
                if (encodeErrImageUrl) {
                    output.encodeStringElement(descriptor2, 7, value.errImageUrl);
                }
                // Closes the structure after all eight elements have been considered, written or
                // skipped.
                output.endStructure(descriptor2);
            }
        }
    }

    /**
     * Hands out the serializer singleton. The overload taking a DefaultConstructorMarker is the
     * one the static Companion field calls, and it ignores its argument.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<IMMessageMultiImageLinkPackage> serializer() {
            return IMMessageMultiImageLinkPackage.Serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
