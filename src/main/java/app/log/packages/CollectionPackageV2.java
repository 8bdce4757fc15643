/*
 * Holds one immutable record of thirteen strings and one list of PhotoPackage entries, and
 * converts it to and from kotlinx.serialization formats. Instances come from the no-arg
 * constructor, where every value is empty, or from the nested Serializer. The Serializer reads
 * elements from a Decoder, records in a bitmask which ones arrived, and passes that mask to the
 * synthetic constructor, so absent values fall back to the same defaults. Writing goes the other
 * way and skips elements that still hold their default unless the format asks for defaults.
 * equals, hashCode, toString and three of the serializer methods first ask PatchProxy whether to
 * return a supplied result instead.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;

import kotlinx.serialization.KSerializer;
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Marks the class for kotlinx.serialization; the nested Serializer, reached through
 * Companion.serializer(), supplies the read and write logic that formats use.
 */
@kotlinx.serialization.Serializable
public final class CollectionPackageV2 {

    /**
     * Each field is final and non-null, and both constructors assign every one exactly once. A
     * field with no given value gets an empty string, or an empty list for photoPackage, which is
     * exactly the default that serialize omits.
     */
    @NotNull
    public final String identity;

    @NotNull
    public final String id;

    @NotNull
    public final String name;

    @NotNull
    public final String index;

    @NotNull
    public final String value;

    @NotNull
    public final String cnt;

    @NotNull
    public final String status;

    @NotNull
    public final String type;

    @NotNull
    public final String secondaryType;

    /**
     * Encoded and decoded through childSerializers[9], a list serializer over PhotoPackage; its
     * default is an empty list rather than null, so callers can iterate it without a check.
     */
    @NotNull
    public final List<PhotoPackage> photoPackage;

    @NotNull
    public final String photoCount;

    @NotNull
    public final String expTag;

    @NotNull
    public final String llsid;

    @NotNull
    public final String params;

    /**
     * Static holder whose serializer() returns the shared Serializer.instance; it is built through
     * the synthetic marker constructor with null.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Every default here must match the fallbacks in the synthetic constructor and the comparisons
     * in serialize. If one changes without the others, a value equal to the new default could be
     * dropped on write and read back as something different.
     */
    public CollectionPackageV2() {
        this.identity = "";
        this.id = "";
        this.name = "";
        this.index = "";
        this.value = "";
        this.cnt = "";
        this.status = "";
        this.type = "";
        this.secondaryType = "";
        this.photoPackage = CollectionsKt.emptyList();
        this.photoCount = "";
        this.expTag = "";
        this.llsid = "";
        this.params = "";
    }

    // Used by the generated serializer; each bit of seen marks a field present in the input.
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public /* synthetic */ CollectionPackageV2(int seen, String identity, String id, String name, String index, String value, String cnt, String status, String type, String secondaryType, List photoPackage, String photoCount, String expTag, String llsid, String params, SerializationConstructorMarker serializationConstructorMarker) {
        // The required-field mask is 0, so no element is mandatory and this check cannot throw;
        // any element missing from the input takes its default below.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.instance.getDescriptor());
        }
        // Bit n of seen stands for descriptor index n, worth 1 << n. For example, an input
        // carrying only id and photoPackage gives seen = 2 | 512 = 514, so those two keep their
        // decoded values and the other twelve fields get "" or an empty list.
        if ((seen & 1) == 0) {
            this.identity = "";
        } else {
            this.identity = identity;
        }
        if ((seen & 2) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((seen & 4) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 8) == 0) {
            this.index = "";
        } else {
            this.index = index;
        }
        if ((seen & 16) == 0) {
            this.value = "";
        } else {
            this.value = value;
        }
        if ((seen & 32) == 0) {
            this.cnt = "";
        } else {
            this.cnt = cnt;
        }
        if ((seen & 64) == 0) {
            this.status = "";
        } else {
            this.status = status;
        }
        if ((seen & 128) == 0) {
            this.type = "";
        } else {
            this.type = type;
        }
        if ((seen & 256) == 0) {
            this.secondaryType = "";
        } else {
            this.secondaryType = secondaryType;
        }
        // The fallback here is an empty list, not "", which keeps the list type and the non-null
        // guarantee.
        if ((seen & 512) == 0) {
            this.photoPackage = CollectionsKt.emptyList();
        } else {
            this.photoPackage = photoPackage;
        }
        if ((seen & 1024) == 0) {
            this.photoCount = "";
        } else {
            this.photoCount = photoCount;
        }
        if ((seen & 2048) == 0) {
            this.expTag = "";
        } else {
            this.expTag = expTag;
        }
        if ((seen & 4096) == 0) {
            this.llsid = "";
        } else {
            this.llsid = llsid;
        }
        if ((seen & 8192) == 0) {
            this.params = "";
        } else {
            this.params = params;
        }
    }

    /**
     * PatchProxy is consulted first: when it returns anything other than the
     * PatchProxyResult.class sentinel, that object is unboxed as the answer and the comparison
     * below is skipped.
     */
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, CollectionPackageV2.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionPackageV2)) {
            return false;
        }
        CollectionPackageV2 collectionPackageV2 = (CollectionPackageV2) obj;
        // Compares all fourteen fields with Intrinsics.areEqual, which is null-safe and delegates
        // to equals, so two distinct lists holding equal PhotoPackage entries compare equal.
        if (!Intrinsics.areEqual(this.identity, collectionPackageV2.identity) || !Intrinsics.areEqual(this.id, collectionPackageV2.id) || !Intrinsics.areEqual(this.name, collectionPackageV2.name) || !Intrinsics.areEqual(this.index, collectionPackageV2.index) || !Intrinsics.areEqual(this.value, collectionPackageV2.value) || !Intrinsics.areEqual(this.cnt, collectionPackageV2.cnt) || !Intrinsics.areEqual(this.status, collectionPackageV2.status) || !Intrinsics.areEqual(this.type, collectionPackageV2.type) || !Intrinsics.areEqual(this.secondaryType, collectionPackageV2.secondaryType) || !Intrinsics.areEqual(this.photoPackage, collectionPackageV2.photoPackage) || !Intrinsics.areEqual(this.photoCount, collectionPackageV2.photoCount) || !Intrinsics.areEqual(this.expTag, collectionPackageV2.expTag) || !Intrinsics.areEqual(this.llsid, collectionPackageV2.llsid) || !Intrinsics.areEqual(this.params, collectionPackageV2.params)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Same sentinel check as in equals, with the boxed Number converted to int.
        Object apply = PatchProxy.apply(this, CollectionPackageV2.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // A 31-multiplier fold over the same fields that equals compares, in the same order, so
        // equal objects hash equally. It calls hashCode on each field directly, relying on the
        // constructors' non-null invariant, and overflow simply wraps in int arithmetic.
        return (((((((((((((((((((((((((this.identity.hashCode() * 31) + this.id.hashCode()) * 31) + this.name.hashCode()) * 31) + this.index.hashCode()) * 31) + this.value.hashCode()) * 31) + this.cnt.hashCode()) * 31) + this.status.hashCode()) * 31) + this.type.hashCode()) * 31) + this.secondaryType.hashCode()) * 31) + this.photoPackage.hashCode()) * 31) + this.photoCount.hashCode()) * 31) + this.expTag.hashCode()) * 31) + this.llsid.hashCode()) * 31) + this.params.hashCode();
    }

    @NotNull
    public String toString() {
        // Same sentinel check; a supplied value is cast straight to String.
        Object apply = PatchProxy.apply(this, CollectionPackageV2.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Prints every field in declaration order. In a default instance each string shows nothing
        // after its '=', and photoPackage shows the list's own toString.
        return "CollectionPackageV2(identity=" + this.identity + ", id=" + this.id + ", name=" + this.name + ", index=" + this.index + ", value=" + this.value + ", cnt=" + this.cnt + ", status=" + this.status + ", type=" + this.type + ", secondaryType=" + this.secondaryType + ", photoPackage=" + this.photoPackage + ", photoCount=" + this.photoCount + ", expTag=" + this.expTag + ", llsid=" + this.llsid + ", params=" + this.params + ')';
    }

    /**
     * A stateless serializer shared through the single instance. The static block builds the
     * descriptor once at class initialization, and both deserialize and serialize walk elements by
     * the index order fixed there.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer instance;
        // Holds fourteen elements, indices 0 to 13, in field declaration order; every index used
        // in deserialize, serialize and both childSerializers arrays refers to this order.
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The same object becomes instance and is handed to the descriptor as its generated
            // serializer.
            Serializer serializer = new Serializer();
            instance = serializer;
            // The first argument is the serial name that formats see, which is independent of the
            // Java package; the 14 must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.CollectionPackageV2", serializer, 14);
            // The true flag makes each element optional, consistent with the zero required mask in
            // the synthetic constructor. Each pushAnnotation attaches to the element added just
            // before it, so every addElement and pushAnnotation pair must stay together, giving
            // index n the number n + 1.
            pluginGeneratedSerialDescriptor.addElement("identity", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("index", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("value", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            pluginGeneratedSerialDescriptor.addElement("cnt", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            pluginGeneratedSerialDescriptor.addElement("status", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(8));
            pluginGeneratedSerialDescriptor.addElement("secondaryType", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(9));
            pluginGeneratedSerialDescriptor.addElement("photoPackage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(10));
            pluginGeneratedSerialDescriptor.addElement("photoCount", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(11));
            pluginGeneratedSerialDescriptor.addElement("expTag", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(12));
            pluginGeneratedSerialDescriptor.addElement("llsid", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(13));
            pluginGeneratedSerialDescriptor.addElement("params", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(14));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            // Returns the static descriptor built once in the initializer; this method is not
            // routed through PatchProxy and holds no per-call state.
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Lists serializers per element in descriptor order. String elements use
            // StringSerializer, and index 9 reuses the list serializer from the outer
            // childSerializers array, so every path encodes photoPackage the same way.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, CollectionPackageV2.childSerializers[9], StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public CollectionPackageV2 deserialize(Decoder decoder) {
            // Same sentinel check; a supplied result is returned as the decoded object and the
            // input is left unread.
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (CollectionPackageV2) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            // beginStructure opens the composite read, and it is paired with endStructure below
            // once all elements are consumed.
            CompositeDecoder input = decoder.beginStructure(desc);
            // Only index 9 of this array is used here; string elements are read directly with
            // decodeStringElement.
            KSerializer[] serializers = CollectionPackageV2.childSerializers;
            // Locals start as null. A null reaches the constructor only when its bit in seen is
            // clear, and there the default replaces it.
            String identity = null;
            String id = null;
            String name = null;
            String index = null;
            String value = null;
            String cnt = null;
            String status = null;
            String type = null;
            String secondaryType = null;
            List photoPackage = null;
            String photoCount = null;
            String expTag = null;
            String llsid = null;
            String params = null;
            int seen;
            // A format that returns true here guarantees every element appears once and in index
            // order, so all fourteen are read without consulting decodeElementIndex.
            if (input.decodeSequentially()) {
                identity = input.decodeStringElement(desc, 0);
                id = input.decodeStringElement(desc, 1);
                name = input.decodeStringElement(desc, 2);
                index = input.decodeStringElement(desc, 3);
                value = input.decodeStringElement(desc, 4);
                cnt = input.decodeStringElement(desc, 5);
                status = input.decodeStringElement(desc, 6);
                type = input.decodeStringElement(desc, 7);
                secondaryType = input.decodeStringElement(desc, 8);
                // No earlier value exists on this path, so null is passed as the old value.
                photoPackage = (List) input.decodeSerializableElement(desc, 9, serializers[9], null);
                photoCount = input.decodeStringElement(desc, 10);
                expTag = input.decodeStringElement(desc, 11);
                llsid = input.decodeStringElement(desc, 12);
                params = input.decodeStringElement(desc, 13);
                // 16383 is 2^14 - 1, which sets all fourteen presence bits, so the constructor
                // keeps every decoded value.
                seen = 16383;
            } else {
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Returns the next element index the input holds, in whatever order the format
                    // produced, or -1 when the structure has no more elements.
                    int elementIndex = input.decodeElementIndex(desc);
                    switch (elementIndex) {
                        // -1 is the decoder's end marker and the only case that ends the loop
                        // normally.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // Each case stores the value and ORs in 1 << index. A repeated string
                            // element overwrites the earlier value, and its bit simply stays set.
                            identity = input.decodeStringElement(desc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            id = input.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            name = input.decodeStringElement(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            index = input.decodeStringElement(desc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            value = input.decodeStringElement(desc, 4);
                            seen |= 16;
                            break;
                        case 5:
                            cnt = input.decodeStringElement(desc, 5);
                            seen |= 32;
                            break;
                        case 6:
                            status = input.decodeStringElement(desc, 6);
                            seen |= 64;
                            break;
                        case 7:
                            type = input.decodeStringElement(desc, 7);
                            seen |= 128;
                            break;
                        case 8:
                            secondaryType = input.decodeStringElement(desc, 8);
                            seen |= 256;
                            break;
                        case 9:
                            // The current list is passed as the old value, so the list serializer
                            // can build on what was already read when photoPackage appears more
                            // than once.
                            photoPackage = input.decodeSerializableElement(desc, 9, serializers[9], photoPackage);
                            seen |= 512;
                            break;
                        case 10:
                            photoCount = input.decodeStringElement(desc, 10);
                            seen |= 1024;
                            break;
                        case 11:
                            expTag = input.decodeStringElement(desc, 11);
                            seen |= 2048;
                            break;
                        case 12:
                            llsid = input.decodeStringElement(desc, 12);
                            seen |= 4096;
                            break;
                        case 13:
                            params = input.decodeStringElement(desc, 13);
                            seen |= 8192;
                            break;
                        default:
                            // Any index outside 0 to 13 aborts decoding with UnknownFieldException
                            // carrying that index.
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            // The structure is closed before the object is built. The synthetic constructor then
            // assembles the result from the collected mask, and the trailing null marker only
            // selects that overload.
            input.endStructure(desc);
            return new CollectionPackageV2(seen, identity, id, name, index, value, cnt, status, type, secondaryType, photoPackage, photoCount, expTag, llsid, params, null);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // An argument of any other type fails here with ClassCastException before anything is
            // written.
            CollectionPackageV2 collectionPackageV2 = (CollectionPackageV2) obj;
            // When applyVoidTwoRefs returns true, the whole write below, including beginStructure
            // and endStructure, is skipped.
            if (!PatchProxy.applyVoidTwoRefs(encoder, collectionPackageV2, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(collectionPackageV2, "value");
                SerialDescriptor desc = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(desc);
                KSerializer[] serializers = CollectionPackageV2.childSerializers;
                // Each element is written if the format asks for defaults or if its value differs
                // from the default. For example, with defaults off and id equal to "", index 1 is
                // omitted; on reading, its bit stays clear and id comes back as "". The round trip
                // therefore depends on these defaults matching the constructors.
                if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(collectionPackageV2.identity, "")) {
                    output.encodeStringElement(desc, 0, collectionPackageV2.identity);
                }
                if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(collectionPackageV2.id, "")) {
                    output.encodeStringElement(desc, 1, collectionPackageV2.id);
                }
                if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(collectionPackageV2.name, "")) {
                    output.encodeStringElement(desc, 2, collectionPackageV2.name);
                }
                if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(collectionPackageV2.index, "")) {
                    output.encodeStringElement(desc, 3, collectionPackageV2.index);
                }
                if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(collectionPackageV2.value, "")) {
                    output.encodeStringElement(desc, 4, collectionPackageV2.value);
                }
                if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(collectionPackageV2.cnt, "")) {
                    output.encodeStringElement(desc, 5, collectionPackageV2.cnt);
                }
                if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(collectionPackageV2.status, "")) {
                    output.encodeStringElement(desc, 6, collectionPackageV2.status);
                }
                if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(collectionPackageV2.type, "")) {
                    output.encodeStringElement(desc, 7, collectionPackageV2.type);
                }
                if (output.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(collectionPackageV2.secondaryType, "")) {
                    output.encodeStringElement(desc, 8, collectionPackageV2.secondaryType);
                }
                // The comparison uses list equality, so any empty list, whatever its
                // implementation, counts as the default and is omitted when defaults are off.
                if (output.shouldEncodeElementDefault(desc, 9) || !Intrinsics.areEqual(collectionPackageV2.photoPackage, CollectionsKt.emptyList())) {
                    output.encodeSerializableElement(desc, 9, serializers[9], collectionPackageV2.photoPackage);
                }
                if (output.shouldEncodeElementDefault(desc, 10) || !Intrinsics.areEqual(collectionPackageV2.photoCount, "")) {
                    output.encodeStringElement(desc, 10, collectionPackageV2.photoCount);
                }
                if (output.shouldEncodeElementDefault(desc, 11) || !Intrinsics.areEqual(collectionPackageV2.expTag, "")) {
                    output.encodeStringElement(desc, 11, collectionPackageV2.expTag);
                }
                if (output.shouldEncodeElementDefault(desc, 12) || !Intrinsics.areEqual(collectionPackageV2.llsid, "")) {
                    output.encodeStringElement(desc, 12, collectionPackageV2.llsid);
                }
                if (output.shouldEncodeElementDefault(desc, 13) || !Intrinsics.areEqual(collectionPackageV2.params, "")) {
                    output.encodeStringElement(desc, 13, collectionPackageV2.params);
                }
                // Closes the structure opened by beginStructure after all fourteen elements have
                // been considered.
                output.endStructure(desc);
            }
        }
    }

    /**
     * Per-element serializers shared by Serializer.childSerializers, deserialize and serialize.
     * Only index 9 is filled, with an ArrayListSerializer over PhotoPackage elements; the null
     * entries belong to string elements, which are read and written without a stored serializer.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, null, null, new ArrayListSerializer(PhotoPackage.Serializer.INSTANCE), null, null, null, null};

    /**
     * Lets Java callers reach the serializer through CollectionPackageV2.Companion.serializer().
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The synthetic overload used by the static field initializer; it ignores the marker
         * argument and delegates to the no-arg constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<CollectionPackageV2> serializer() {
            // Always returns the same shared instance, so every caller sees the same descriptor
            // and element order.
            return Serializer.instance;
        }
    }
}
