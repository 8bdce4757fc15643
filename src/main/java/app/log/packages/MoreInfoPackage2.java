/*
 * Holds eleven string fields of a log record and converts them to and from any
 * kotlinx.serialization format. Serializer.deserialize reads the elements either all in order or
 * one at a time by index. It records which elements arrived in a bit mask and hands the mask and
 * the values to the hidden constructor, which puts "" in place of each missing field.
 * Serializer.serialize writes the fields back under the same element indexes and leaves out empty
 * ones unless the format wants defaults. equals, hashCode, toString, deserialize, serialize and
 * typeParametersSerializers each first offer the call to PatchProxy and use its answer whenever
 * that answer is anything other than PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The serialization plugin works through the nested Serializer, and callers reach it through
 * Companion.serializer().
 */
@Serializable
public final class MoreInfoPackage2 {
    /**
     * The null argument selects the marker constructor of Companion, which only delegates to the
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * All eleven fields are final and set once by a constructor, either to "" or to a decoded
     * string, so they stay non-null for the life of the object.
     */
    public final String extraInfo;
    public final String id;
    public final String identity;
    public final String index;
    public final String name;
    public final String params;
    public final String status;
    public final String tag;
    public final String text;
    public final String type;
    public final String value;

    // Each bit of seen marks a field present in the decoded input; absent fields fall back to "".
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN, replaceWith = @ReplaceWith(expression = "", imports = {}))
    public MoreInfoPackage2(int seen, String id1, String identity1, String type, String name, String index, String vlaue, String status, String text, String tag, String params, String extraInfo, SerializationConstructorMarker serializationConstructorMarker) {
        String id;
        String identity;
        String type2;
        String name2;
        String index2;
        String vlaue2;
        String status2;
        String text2;
        String tag2;
        String params2;
        String extraInfo2;
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bit 1 << i belongs to descriptor element i, so id is bit 1 and extraInfo is bit 1024.
        // For example, input carrying only id and status gives seen = 1 | 64 = 65. id and status
        // keep their decoded strings and the other nine fields become "".
        if ((seen & 1) == 0) {
            id = "";
        } else {
            id = id1;
        }
        this.id = id;
        if ((seen & 2) == 0) {
            identity = "";
        } else {
            identity = identity1;
        }
        this.identity = identity;
        if ((seen & 4) == 0) {
            type2 = "";
        } else {
            type2 = type;
        }
        this.type = type2;
        if ((seen & 8) == 0) {
            name2 = "";
        } else {
            name2 = name;
        }
        this.name = name2;
        if ((seen & 16) == 0) {
            index2 = "";
        } else {
            index2 = index;
        }
        this.index = index2;
        if ((seen & 32) == 0) {
            vlaue2 = "";
        } else {
            vlaue2 = vlaue;
        }
        // The parameter vlaue holds element 5 and is stored in the field value.
        this.value = vlaue2;
        if ((seen & 64) == 0) {
            status2 = "";
        } else {
            status2 = status;
        }
        this.status = status2;
        if ((seen & 128) == 0) {
            text2 = "";
        } else {
            text2 = text;
        }
        this.text = text2;
        if ((seen & 256) == 0) {
            tag2 = "";
        } else {
            tag2 = tag;
        }
        this.tag = tag2;
        if ((seen & 512) == 0) {
            params2 = "";
        } else {
            params2 = params;
        }
        this.params = params2;
        if ((seen & 1024) == 0) {
            extraInfo2 = "";
        } else {
            extraInfo2 = extraInfo;
        }
        this.extraInfo = extraInfo2;
    }

    /**
     * Every field is set to "", the same state deserialization produces when no element is
     * present, so such an instance equals an empty decoded one.
     */
    public MoreInfoPackage2() {
        Intrinsics.checkNotNullParameter("", "id");
        Intrinsics.checkNotNullParameter("", "identity");
        Intrinsics.checkNotNullParameter("", "type");
        Intrinsics.checkNotNullParameter("", "name");
        Intrinsics.checkNotNullParameter("", "index");
        Intrinsics.checkNotNullParameter("", "vlaue");
        Intrinsics.checkNotNullParameter("", "status");
        Intrinsics.checkNotNullParameter("", "text");
        Intrinsics.checkNotNullParameter("", "tag");
        Intrinsics.checkNotNullParameter("", "params");
        Intrinsics.checkNotNullParameter("", "extraInfo");
        this.id = "";
        this.identity = "";
        this.type = "";
        this.name = "";
        this.index = "";
        this.value = "";
        this.status = "";
        this.text = "";
        this.tag = "";
        this.params = "";
        this.extraInfo = "";
    }

    /**
     * Compares the eleven fields in a fixed order and returns false at the first mismatch.
     * Intrinsics.areEqual compares by equals and treats two nulls as equal. Any object that is not
     * a MoreInfoPackage2 is unequal.
     */
    public boolean equals(Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, MoreInfoPackage2.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoreInfoPackage2)) {
            return false;
        }
        MoreInfoPackage2 other = (MoreInfoPackage2) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identity, other.identity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.index, other.index)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, other.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, other.params)) {
            return false;
        }
        return Intrinsics.areEqual(this.extraInfo, other.extraInfo);
    }

    /**
     * Folds the field hashes with multiplier 31, in the same order that equals compares the
     * fields, so equal objects hash equally. Integer overflow simply wraps.
     */
    public int hashCode() {
        Object apply = PatchProxy.apply(this, MoreInfoPackage2.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Calls hashCode on every field, so it relies on the constructors never leaving a field
        // null. For an instance from the no-argument constructor every term is "".hashCode() = 0,
        // so the result is 0.
        return (((((((((((((((((((this.id.hashCode() * 31) + this.identity.hashCode()) * 31) + this.type.hashCode()) * 31) + this.name.hashCode()) * 31) + this.index.hashCode()) * 31) + this.value.hashCode()) * 31) + this.status.hashCode()) * 31) + this.text.hashCode()) * 31) + this.tag.hashCode()) * 31) + this.params.hashCode()) * 31) + this.extraInfo.hashCode();
    }

    public String toString() {
        Object apply = PatchProxy.apply(this, MoreInfoPackage2.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // The label and keys come from this string literal and not from the class or field names,
        // so renaming a field does not change the text. The value field appears under the key
        // vlaue.
        return "MoreInfoPackageV2(id=" + this.id + ", identity=" + this.identity + ", type=" + this.type + ", name=" + this.name + ", index=" + this.index + ", vlaue=" + this.value + ", status=" + this.status + ", text=" + this.text + ", tag=" + this.tag + ", params=" + this.params + ", extraInfo=" + this.extraInfo + ')';
    }

    /**
     * Stateless singleton. Its descriptor is built once in the static block and shared by every
     * call. The element indexes 0 to 10 used in deserialize and serialize must match the order of
     * the addElement calls there.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN, replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer<MoreInfoPackage2> {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // Builds the descriptor once at class load. INSTANCE is assigned before the descriptor
            // is created because the descriptor constructor takes the serializer. The capacity of
            // 11 matches the eleven addElement calls below.
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.MoreInfoPackageV2", serializer, 11);
            // Each addElement marks its element optional (second argument true), so decoders
            // accept input that lacks it. Each following pushAnnotation attaches a
            // ProtoNumberAnnotation to the element just added, numbered index + 1, so id gets 1
            // and extraInfo gets 11. Swapping the two calls would attach a number to the wrong
            // element.
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("identity", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("index", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            // Element 5 is registered under the serial name "vlaue". Name-based formats read and
            // write the field value under that key.
            pluginGeneratedSerialDescriptor.addElement("vlaue", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            pluginGeneratedSerialDescriptor.addElement("status", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            pluginGeneratedSerialDescriptor.addElement("text", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(8));
            pluginGeneratedSerialDescriptor.addElement("tag", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(9));
            pluginGeneratedSerialDescriptor.addElement("params", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(10));
            pluginGeneratedSerialDescriptor.addElement("extraInfo", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(11));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        public Serializer() {
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public MoreInfoPackage2 deserialize(Decoder decoder) {
            MoreInfoPackage2 result;
            String extraInfo;
            String params;
            String tag;
            String text;
            String status;
            String value;
            String name;
            String index;
            String type;
            String identity;
            String id;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                result = (MoreInfoPackage2) applyOneRefs;
            } else {
                // A null decoder fails here, before any input is consumed.
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor2);
                int seen = 0;
                // A format that reports decodeSequentially supplies every element in index order
                // without index lookups. All eleven elements are therefore read directly, and seen
                // becomes 2047, the mask with bits 0 through 10 set, so no field falls back to "".
                if (composite.decodeSequentially()) {
                    String id2 = composite.decodeStringElement(descriptor2, 0);
                    String identity2 = composite.decodeStringElement(descriptor2, 1);
                    String type2 = composite.decodeStringElement(descriptor2, 2);
                    String name2 = composite.decodeStringElement(descriptor2, 3);
                    String index2 = composite.decodeStringElement(descriptor2, 4);
                    String vlaue = composite.decodeStringElement(descriptor2, 5);
                    String status2 = composite.decodeStringElement(descriptor2, 6);
                    String text2 = composite.decodeStringElement(descriptor2, 7);
                    String tag2 = composite.decodeStringElement(descriptor2, 8);
                    String params2 = composite.decodeStringElement(descriptor2, 9);
                    extraInfo = composite.decodeStringElement(descriptor2, 10);
                    params = params2;
                    tag = tag2;
                    text = text2;
                    status = status2;
                    value = vlaue;
                    name = name2;
                    index = index2;
                    type = type2;
                    identity = identity2;
                    id = id2;
                    seen = 2047;
                } else {
                    // The locals start at null. Any local left null because its element never
                    // arrived keeps its bit in seen clear, so the constructor replaces it with "".
                    String id2 = null;
                    String identity2 = null;
                    String type2 = null;
                    String name2 = null;
                    String index2 = null;
                    String vlaue = null;
                    String status2 = null;
                    String text2 = null;
                    String tag2 = null;
                    String params2 = null;
                    String extraInfo2 = null;
                    boolean reading = true;
                    while (reading) {
                        // decodeElementIndex returns the index of the next element present in the
                        // input, or -1 when the structure ends, so elements may arrive in any
                        // order. A repeated element overwrites the earlier value and leaves its
                        // bit set.
                        int elementIndex = composite.decodeElementIndex(descriptor2);
                        switch (elementIndex) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                id2 = composite.decodeStringElement(descriptor2, 0);
                                seen |= 1;
                                break;
                            case 1:
                                identity2 = composite.decodeStringElement(descriptor2, 1);
                                seen |= 2;
                                break;
                            case 2:
                                type2 = composite.decodeStringElement(descriptor2, 2);
                                seen |= 4;
                                break;
                            case 3:
                                name2 = composite.decodeStringElement(descriptor2, 3);
                                seen |= 8;
                                break;
                            case 4:
                                index2 = composite.decodeStringElement(descriptor2, 4);
                                seen |= 16;
                                break;
                            case 5:
                                vlaue = composite.decodeStringElement(descriptor2, 5);
                                seen |= 32;
                                break;
                            case 6:
                                status2 = composite.decodeStringElement(descriptor2, 6);
                                seen |= 64;
                                break;
                            case 7:
                                text2 = composite.decodeStringElement(descriptor2, 7);
                                seen |= 128;
                                break;
                            case 8:
                                tag2 = composite.decodeStringElement(descriptor2, 8);
                                seen |= 256;
                                break;
                            case 9:
                                params2 = composite.decodeStringElement(descriptor2, 9);
                                seen |= 512;
                                break;
                            case 10:
                                extraInfo2 = composite.decodeStringElement(descriptor2, 10);
                                seen |= 1024;
                                break;
                            default:
                                // An index outside 0 to 10 means the decoder reported an element
                                // this descriptor does not define, and decoding stops with
                                // UnknownFieldException.
                                throw new UnknownFieldException(elementIndex);
                        }
                    }
                    extraInfo = extraInfo2;
                    params = params2;
                    tag = tag2;
                    text = text2;
                    status = status2;
                    value = vlaue;
                    name = name2;
                    index = index2;
                    type = type2;
                    identity = identity2;
                    id = id2;
                }
                // endStructure must follow the last element read so the decoder can leave the
                // structure before the object is built.
                composite.endStructure(descriptor2);
                // The null marker only selects the synthesized constructor. seen decides which
                // decoded arguments are kept and which become "".
                result = new MoreInfoPackage2(seen, id, identity, type, name, index, value, status, text, tag, params, extraInfo, (SerializationConstructorMarker) null);
            }
            return result;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, MoreInfoPackage2 value) {
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                return;
            }
            // A null encoder or value throws here, before beginStructure starts any output.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            // Fields still holding the default "" are skipped unless the format asks for defaults.
            if (composite.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.id, "")) {
                composite.encodeStringElement(descriptor2, 0, value.id);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(value.identity, "")) {
                composite.encodeStringElement(descriptor2, 1, value.identity);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(value.type, "")) {
                composite.encodeStringElement(descriptor2, 2, value.type);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(value.name, "")) {
                composite.encodeStringElement(descriptor2, 3, value.name);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 4) || !Intrinsics.areEqual(value.index, "")) {
                composite.encodeStringElement(descriptor2, 4, value.index);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(value.value, "")) {
                composite.encodeStringElement(descriptor2, 5, value.value);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 6) || !Intrinsics.areEqual(value.status, "")) {
                composite.encodeStringElement(descriptor2, 6, value.status);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 7) || !Intrinsics.areEqual(value.text, "")) {
                composite.encodeStringElement(descriptor2, 7, value.text);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 8) || !Intrinsics.areEqual(value.tag, "")) {
                composite.encodeStringElement(descriptor2, 8, value.tag);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 9) || !Intrinsics.areEqual(value.params, "")) {
                composite.encodeStringElement(descriptor2, 9, value.params);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 10) || !Intrinsics.areEqual(value.extraInfo, "")) {
                composite.encodeStringElement(descriptor2, 10, value.extraInfo);
            }
            // Pairs with the beginStructure call above and must run after the last element is
            // written.
            composite.endStructure(descriptor2);
        }
    }

    /**
     * Holds no state. serializer() returns the shared Serializer.INSTANCE, so every call yields
     * the same object.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes a marker argument that it ignores and delegates to the no-argument constructor.
         * The static Companion field is created through this constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<MoreInfoPackage2> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
