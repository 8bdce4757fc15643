/*
 * Holds one immutable record of ten values (strings, two longs, an int and a list of PhotoPackage)
 * and converts it with kotlinx.serialization through the nested serializer, whose single instance
 * the Companion returns. Every element is optional and has a default: an empty string, 0, or an
 * empty list. serialize skips an element still at its default unless the format asks for defaults,
 * and deserialize records in a ten-bit mask which elements arrived so the hidden constructor can
 * fill the rest with the same defaults. Elements are numbered 0 to 9 in declaration order, and
 * that order ties together the descriptor, the mask bits, childSerializers and the decode switch.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class TagPackage {
    /**
     * Every String field is non-null and defaults to the empty string, both from the no-argument
     * constructor and when decoding finds no element for it.
     */
    @NotNull
    public final String identity;
    @NotNull
    public final String name;
    @NotNull
    public final String expTag;
    /**
     * index and photoCount are longs that default to 0; hashCode folds each one into an int.
     */
    public final long index;
    @NotNull
    public final String llsid;
    public final long photoCount;
    public final int type;
    @NotNull
    public final List<PhotoPackage> photoPackage;
    @NotNull
    public final String secondaryType;
    @NotNull
    public final String params;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    @kotlin.jvm.JvmField
    public static final kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[]{null, null, null, null, null, null, null, new kotlinx.serialization.internal.ArrayListSerializer<>(PhotoPackage.Serializer.INSTANCE), null, null};

    /**
     * Builds the all-default record, which equals one decoded from an empty input where seen is 0.
     */
    public TagPackage() {
        List<PhotoPackage> photoPackage = kotlin.collections.CollectionsKt.emptyList();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "identity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "expTag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "llsid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoPackage, "photoPackage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "secondaryType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "params");
        this.identity = "";
        this.name = "";
        this.expTag = "";
        this.index = 0L;
        this.llsid = "";
        this.photoCount = 0L;
        this.type = 0;
        this.photoPackage = photoPackage;
        this.secondaryType = "";
        this.params = "";
    }

    // Each bit of seen marks a field that was present in the input; absent fields take their defaults.
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public TagPackage(int seen, String identity, String name, String expTag, long index, String llsid, long photoCount, int type, List photoPackage, String secondaryType, String params, kotlinx.serialization.internal.SerializationConstructorMarker marker) {
        // The required-field mask is 0, so no element is mandatory and this branch never throws.
        if ((seen & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, TagPackage.TagPackageSerializer.INSTANCE.getDescriptor());
        }
        // Bit values by element: 1 identity, 2 name, 4 expTag, 8 index, 0x10 llsid, 0x20
        // photoCount, 0x40 type, 0x80 photoPackage, 0x100 secondaryType, 0x200 params. For
        // example, seen = 66 (2 | 64) keeps only name and type and gives the other eight their
        // defaults.
        if ((seen & 1) == 0) {
            this.identity = "";
        } else {
            this.identity = identity;
        }
        if ((seen & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 4) == 0) {
            this.expTag = "";
        } else {
            this.expTag = expTag;
        }
        if ((seen & 8) == 0) {
            this.index = 0L;
        } else {
            this.index = index;
        }
        if ((seen & 0x10) == 0) {
            this.llsid = "";
        } else {
            this.llsid = llsid;
        }
        this.photoCount = (seen & 0x20) == 0 ? 0L : photoCount;
        if ((seen & 0x40) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
        // An absent list becomes an empty list rather than the null that the decoding loop starts
        // from.
        this.photoPackage = (seen & 0x80) == 0 ? kotlin.collections.CollectionsKt.emptyList() : photoPackage;
        if ((seen & 0x100) == 0) {
            this.secondaryType = "";
        } else {
            this.secondaryType = secondaryType;
        }
        if ((seen & 0x200) == 0) {
            this.params = "";
        } else {
            this.params = params;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Any answer from PatchProxy other than PatchProxyResult.class is returned in place of the
        // built string.
        Object applyOneRefs = PatchProxy.apply(this, TagPackage.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // Fields are copied into locals and joined in declaration order; a default record prints
        // every string as empty, both longs and type as 0, and photoPackage as [].
        String identity = this.identity;
        String name = this.name;
        String expTag = this.expTag;
        long index = this.index;
        String llsid = this.llsid;
        long photoCount = this.photoCount;
        int type = this.type;
        List<PhotoPackage> photoPackage = this.photoPackage;
        String secondaryType = this.secondaryType;
        String params = this.params;
        return "TagPackage(identity=" + identity + ", name=" + name + ", expTag=" + expTag + ", index=" + index + ", llsid=" + llsid + ", photoCount=" + photoCount + ", type=" + type + ", photoPackage=" + photoPackage + ", secondaryType=" + secondaryType + ", params=" + params + ")";
    }

    @Override
    public int hashCode() {
        // A PatchProxy answer is unboxed through Number and returned in place of the computed
        // hash.
        Object apply = PatchProxy.apply(this, TagPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // The hash is a 31-multiplier chain over all ten fields in declaration order, the same
        // fields equals compares; int overflow simply wraps.
        int firstPart = ((this.identity.hashCode() * 31) + this.name.hashCode()) * 31;
        String expTag = this.expTag;
        long index = this.index;
        // Each long is folded as value ^ (value >>> 32). For example, index = 4294967297 (2^32 +
        // 1) shifts to 1, and 4294967297 ^ 1 = 4294967296, whose low 32 bits cast to 0.
        int secondPart = ((((((firstPart + expTag.hashCode()) * 31) + ((int) (index ^ (index >>> 32)))) * 31) + this.llsid.hashCode()) * 31) + ((int) (this.photoCount ^ (this.photoCount >>> 32)));
        return (((((((secondPart * 31) + this.type) * 31) + this.photoPackage.hashCode()) * 31) + this.secondaryType.hashCode()) * 31) + this.params.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, TagPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagPackage)) {
            return false;
        }
        TagPackage tagPackage = (TagPackage) other;
        // Longs and the int compare with ==, and the strings and the list through areEqual; the &&
        // chain stops at the first field that differs.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.identity, tagPackage.identity) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, tagPackage.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.expTag, tagPackage.expTag) && this.index == tagPackage.index && kotlin.jvm.internal.Intrinsics.areEqual(this.llsid, tagPackage.llsid) && this.photoCount == tagPackage.photoCount && this.type == tagPackage.type && kotlin.jvm.internal.Intrinsics.areEqual(this.photoPackage, tagPackage.photoPackage) && kotlin.jvm.internal.Intrinsics.areEqual(this.secondaryType, tagPackage.secondaryType) && kotlin.jvm.internal.Intrinsics.areEqual(this.params, tagPackage.params);
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public static final class TagPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @NotNull
        public static final TagPackageSerializer INSTANCE;
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is set before the descriptor is built because the descriptor constructor
            // takes the serializer; the element count 10 must equal the number of addElement calls
            // below.
            TagPackageSerializer tagPackageSerializer = new TagPackageSerializer();
            INSTANCE = tagPackageSerializer;
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.TagPackage", tagPackageSerializer, 10);
            // Each addElement marks its element optional with true, and the pushAnnotation right
            // after it attaches ProtoNumberAnnotation to that element, so the numbers 1 to 10 run
            // one above the element indexes 0 to 9.
            serialDescriptor.addElement("identity", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("name", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            serialDescriptor.addElement("expTag", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            serialDescriptor.addElement("index", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            serialDescriptor.addElement("llsid", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            serialDescriptor.addElement("photoCount", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            serialDescriptor.addElement("type", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            serialDescriptor.addElement("photoPackage", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(8));
            serialDescriptor.addElement("secondaryType", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(9));
            serialDescriptor.addElement("params", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(10));
            descriptor = serialDescriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, TagPackageSerializer.class, "1");
            // The class has no type parameters, so the default implementation's answer is used
            // unless PatchProxy supplies one.
            return apply != PatchProxyResult.class ? (kotlinx.serialization.KSerializer[]) apply : kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] childSerializers() {
            kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
            // The order must match element indexes 0 to 9, and slot 7 reuses the list serializer
            // from serializers.
            return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, stringSerializer, kotlinx.serialization.internal.LongSerializer.INSTANCE, stringSerializer, kotlinx.serialization.internal.LongSerializer.INSTANCE, kotlinx.serialization.internal.IntSerializer.INSTANCE, TagPackage.serializers[7], stringSerializer, stringSerializer};
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, TagPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (TagPackage) applyOneRefs;
            }
            // Rejects a null decoder before any structure is opened.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
            // Every element read happens between beginStructure and endStructure on the same
            // descriptor.
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            kotlinx.serialization.KSerializer[] fieldSerializers = TagPackage.serializers;
            String identity;
            String name;
            String expTag;
            long index;
            String llsid;
            long photoCount;
            int type;
            List photoPackage;
            String secondaryType;
            String params;
            int seen;
            if (input.decodeSequentially()) {
                // Fields come in declaration order, all of them present.
                identity = input.decodeStringElement(serialDescriptor, 0);
                name = input.decodeStringElement(serialDescriptor, 1);
                expTag = input.decodeStringElement(serialDescriptor, 2);
                index = input.decodeLongElement(serialDescriptor, 3);
                llsid = input.decodeStringElement(serialDescriptor, 4);
                photoCount = input.decodeLongElement(serialDescriptor, 5);
                type = input.decodeIntElement(serialDescriptor, 6);
                photoPackage = (List) input.decodeSerializableElement(serialDescriptor, 7, fieldSerializers[7], null);
                secondaryType = input.decodeStringElement(serialDescriptor, 8);
                params = input.decodeStringElement(serialDescriptor, 9);
                // 1023 is 0x3FF, with all ten bits set, so the constructor keeps every decoded
                // value.
                seen = 1023;
            } else {
                // These are placeholders for elements that may never arrive; the mask, not these
                // values, decides which fields the constructor replaces with defaults.
                identity = null;
                name = null;
                expTag = null;
                index = 0L;
                llsid = null;
                photoCount = 0L;
                type = 0;
                photoPackage = null;
                secondaryType = null;
                params = null;
                seen = 0;
                boolean reading = true;
                // Read fields by index until the decoder reports the end (-1).
                while (reading) {
                    int fieldIndex = input.decodeElementIndex(serialDescriptor);
                    // A repeated index overwrites the earlier string or number and sets the same
                    // bit again; any index outside 0 to 9 throws UnknownFieldException.
                    switch (fieldIndex) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            identity = input.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            name = input.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            expTag = input.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            index = input.decodeLongElement(serialDescriptor, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            llsid = input.decodeStringElement(serialDescriptor, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            photoCount = input.decodeLongElement(serialDescriptor, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            type = input.decodeIntElement(serialDescriptor, 6);
                            seen |= 64;
                            continue;
                        case 7:
                            // The list read so far is passed back to the decoder as the previous
                            // value.
                            photoPackage = input.decodeSerializableElement(serialDescriptor, 7, fieldSerializers[7], photoPackage);
                            seen |= 128;
                            continue;
                        case 8:
                            secondaryType = input.decodeStringElement(serialDescriptor, 8);
                            seen |= 256;
                            continue;
                        case 9:
                            params = input.decodeStringElement(serialDescriptor, 9);
                            seen |= 512;
                            continue;
                        default:
                            throw new UnknownFieldException(fieldIndex);
                    }
                }
            }
            input.endStructure(serialDescriptor);
            // The marker argument only selects the hidden constructor and is passed as null.
            return new TagPackage(seen, identity, name, expTag, index, llsid, photoCount, type, photoPackage, secondaryType, params, (kotlinx.serialization.internal.SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
            TagPackage value = (TagPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, TagPackageSerializer.class, "3")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Rejects a null value before anything is written.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Fields still holding their default value are written only if the format asks for them.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(value.identity, "")) {
                output.encodeStringElement(serialDescriptor, 0, value.identity);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(value.name, "")) {
                output.encodeStringElement(serialDescriptor, 1, value.name);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(value.expTag, "")) {
                output.encodeStringElement(serialDescriptor, 2, value.expTag);
            }
            // Numbers compare directly with 0; for example, index = 0 is left out unless defaults
            // are requested, and deserialize then restores 0 because bit 8 stays clear.
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.index != 0) {
                output.encodeLongElement(serialDescriptor, 3, value.index);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || !kotlin.jvm.internal.Intrinsics.areEqual(value.llsid, "")) {
                output.encodeStringElement(serialDescriptor, 4, value.llsid);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.photoCount != 0) {
                output.encodeLongElement(serialDescriptor, 5, value.photoCount);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || value.type != 0) {
                output.encodeIntElement(serialDescriptor, 6, value.type);
            }
            // areEqual uses List.equals, so any empty list counts as the default and is skipped.
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || !kotlin.jvm.internal.Intrinsics.areEqual(value.photoPackage, kotlin.collections.CollectionsKt.emptyList())) {
                output.encodeSerializableElement(serialDescriptor, 7, TagPackage.serializers[7], value.photoPackage);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 8) || !kotlin.jvm.internal.Intrinsics.areEqual(value.secondaryType, "")) {
                output.encodeStringElement(serialDescriptor, 8, value.secondaryType);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 9) || !kotlin.jvm.internal.Intrinsics.areEqual(value.params, "")) {
                output.encodeStringElement(serialDescriptor, 9, value.params);
            }
            // Closes the structure opened above once all ten elements have been considered.
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<TagPackage> serializer() {
            // Always returns the single INSTANCE, so every caller shares one descriptor.
            return TagPackage.TagPackageSerializer.INSTANCE;
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
