/*
 * Holds nine immutable values about a music detail entry and converts them to and from
 * kotlinx.serialization formats. Instances come from the no-argument constructor, which sets every
 * field to its default, or from the serializer's deserialize method. deserialize fills local
 * variables, records in a bit mask which elements it read, and passes both to the masked
 * constructor, so any field it did not read takes the same default. serialize skips a field still
 * at its default unless the format asks for defaults, so a round trip restores it. equals,
 * hashCode, toString and the serializer's typeParametersSerializers, deserialize and serialize
 * first ask PatchProxy for a result, and run their own body only when it returns the
 * PatchProxyResult.class sentinel.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Field order fixes three things together: element indices 0 to 8 in the descriptor, mask bits 0x1
 * to 0x100, and ProtoNumberAnnotation numbers 1 to 9. Reordering or adding a field means updating
 * the descriptor, childSerializers, both serializer methods, equals, hashCode and toString to
 * match.
 */
@Serializable
public final class MusicDetailPackage
{
    /**
     * Gives access to this class's KSerializer through serializer(). It is built with the marker
     * constructor, which ignores its null argument.
     */
    @NotNull
    public static final MusicDetailPackageCompanion Companion = new MusicDetailPackageCompanion(null);
    /**
     * String fields default to an empty string rather than null. The masked constructor replaces a
     * string whose bit is clear, and that includes the null placeholders deserialize leaves for
     * elements it did not read.
     */
    @NotNull
    public final String identity;
    @NotNull
    public final String name;
    public final int index;
    @NotNull
    public final String type;
    public final long categoryId;
    @NotNull
    public final String expTag;
    @NotNull
    public final String llsid;
    public final long cSource;
    @NotNull
    public final String params;

    /**
     * Builds the all-default instance. Its hashCode is 0 because each empty string hashes to 0 and
     * each number is 0. serialize writes no element for it unless the format requests defaults.
     */
    public MusicDetailPackage() {
        super();
        this.identity = "";
        this.name = "";
        this.index = 0;
        this.type = "";
        this.categoryId = 0L;
        this.expTag = "";
        this.llsid = "";
        this.cSource = 0L;
        this.params = "";
    }

    // Bit n of the mask is set when field n was present in the decoded input.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public MusicDetailPackage(final int mask, String identity, String name, int index, String type, long categoryId, String expTag, String llsid, long cSource, String params, final kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        super();
        String identity2;
        // The required-field mask here is 0, so this test is always false: no element is
        // mandatory, and absent ones fall back to defaults below.
        if ((mask & 0x0) != 0x0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0, MusicDetailPackageSerializer.serializerInstance.getDescriptor());
        }
        // Each test reads one bit in declaration order. For example, mask 0x5 (0x1 | 0x4) keeps
        // identity and index from the arguments and resets name and every later field to an empty
        // string or 0.
        if ((mask & 0x1) == 0x0) {
            identity2 = "";
        }
        else {
            identity2 = identity;
        }
        this.identity = identity2;
        // For name, and later for categoryId, the parameter itself is overwritten before
        // assignment; the result is the same as the if/else form used for the other fields.
        if ((mask & 0x2) == 0x0) {
            name = "";
        }
        this.name = name;
        if ((mask & 0x4) == 0x0) {
            this.index = 0;
        }
        else {
            this.index = index;
        }
        if ((mask & 0x8) == 0x0) {
            this.type = "";
        }
        else {
            this.type = type;
        }
        if ((mask & 0x10) == 0x0) {
            categoryId = 0L;
        }
        this.categoryId = categoryId;
        if ((mask & 0x20) == 0x0) {
            this.expTag = "";
        }
        else {
            this.expTag = expTag;
        }
        if ((mask & 0x40) == 0x0) {
            this.llsid = "";
        }
        else {
            this.llsid = llsid;
        }
        if ((mask & 0x80) == 0x0) {
            this.cSource = 0L;
        }
        else {
            this.cSource = cSource;
        }
        if ((mask & 0x100) == 0x0) {
            this.params = "";
        }
        else {
            this.params = params;
        }
    }

    /**
     * Compares all nine fields in declaration order and stops at the first difference. Strings go
     * through Intrinsics.areEqual and numbers through ==, so the result agrees with hashCode,
     * which mixes the same fields.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        // A PatchProxy result other than the sentinel replaces the whole comparison.
        final Object proxyResult = PatchProxy.applyOneRefs(other, this, MusicDetailPackage.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean)proxyResult;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof MusicDetailPackage)) {
            return false;
        }
        final MusicDetailPackage that = (MusicDetailPackage)other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.identity, that.identity)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (this.index != that.index) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (this.categoryId != that.categoryId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.expTag, that.expTag)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.llsid, that.llsid)) {
            return false;
        }
        if (this.cSource != that.cSource) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.params, that.params)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Object apply;
        if ((apply = PatchProxy.apply(this, MusicDetailPackage.class, "4")) != PatchProxyResult.class) {
            return ((Number)apply).intValue();
        }
        // Builds a polynomial with multiplier 31 over the fields in the order equals compares
        // them; the running product is continued in the return expression.
        final int n = (((this.identity.hashCode() * 31 + this.name.hashCode()) * 31 + this.index) * 31 + this.type.hashCode()) * 31;
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does.
        // For example, 0x100000002 XOR 0x1 gives 0x100000003, and the int cast keeps 3.
        final long categoryId = this.categoryId;
        return ((((n + (int)(categoryId ^ categoryId >>> 32)) * 31 + this.expTag.hashCode()) * 31 + this.llsid.hashCode()) * 31 + (int)(this.cSource ^ this.cSource >>> 32)) * 31 + this.params.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        final Object apply;
        if ((apply = PatchProxy.apply(this, MusicDetailPackage.class, "3")) != PatchProxyResult.class) {
            return (String)apply;
        }
        // Fields are printed in declaration order and strings are appended without quotes. The
        // default instance therefore prints identity= with nothing after the equals sign, then
        // index=0 and so on.
        final StringBuilder sb = new StringBuilder();
        sb.append("MusicDetailPackage(identity=");
        sb.append(this.identity);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", expTag=");
        sb.append(this.expTag);
        sb.append(", llsid=");
        sb.append(this.llsid);
        sb.append(", cSource=");
        sb.append(this.cSource);
        sb.append(", params=");
        sb.append(this.params);
        sb.append(')');
        return sb.toString();
    }

    /**
     * A stateless serializer shared through serializerInstance. Callers reach it through the
     * Companion's serializer().
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class MusicDetailPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer
    {
        @NotNull
        public static final MusicDetailPackageSerializer serializerInstance;
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // The instance must exist before the descriptor, because the descriptor constructor
            // receives it as its owning serializer.
            serializerInstance = new MusicDetailPackageSerializer();
            // The count 9 must match the nine addElement calls. Each element is marked optional,
            // and each pushAnnotation attaches to the element added just before it, numbered as
            // its index plus one.
            final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor2 = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.MusicDetailPackage", MusicDetailPackageSerializer.serializerInstance, 9);
            descriptor2.addElement("identity", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor2.addElement("name", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor2.addElement("index", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor2.addElement("type", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(4));
            descriptor2.addElement("categoryId", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(5));
            descriptor2.addElement("expTag", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(6));
            descriptor2.addElement("llsid", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(7));
            descriptor2.addElement("cSource", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(8));
            descriptor2.addElement("params", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(9));
            descriptor = descriptor2;
        }

        public MusicDetailPackageSerializer() {
        }

        @NotNull
        @Override
        public kotlinx.serialization.KSerializer<?>[] childSerializers() {
            // Serializers are listed by element index. Position 2 is IntSerializer for index, and
            // positions 4 and 7 are LongSerializer for categoryId and cSource.
            return new kotlinx.serialization.KSerializer<?>[] { kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.IntSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.LongSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.LongSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE };
        }

        @NotNull
        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return MusicDetailPackageSerializer.descriptor;
        }

        @NotNull
        @Override
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            Object apply;
            if ((apply = PatchProxy.apply(this, MusicDetailPackageSerializer.class, "1")) != PatchProxyResult.class) {
                return (kotlinx.serialization.KSerializer<?>[])apply;
            }
            // Reached only when PatchProxy returns its sentinel; delegates to
            // GeneratedSerializer's default implementation.
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // When PatchProxy supplies a result, it is returned without reading from the decoder.
            final Object proxyResult = PatchProxy.applyOneRefs(decoder, this, MusicDetailPackageSerializer.class, "2");
            MusicDetailPackage result;
            if (proxyResult != PatchProxyResult.class) {
                result = (MusicDetailPackage)proxyResult;
            }
            else {
                final kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                // beginStructure and the later endStructure bracket every element read, and the
                // instance is built only after endStructure.
                final kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
                int mask = 0;
                String identity;
                String name;
                int index;
                String type;
                long categoryId;
                String expTag;
                String llsid;
                long cSource;
                String params;
                // A format that reports sequential decoding delivers every element in index order,
                // so all nine are read and mask 511 (0x1FF) marks each field as present.
                if (input.decodeSequentially()) {
                    identity = input.decodeStringElement(descriptor, 0);
                    name = input.decodeStringElement(descriptor, 1);
                    index = input.decodeIntElement(descriptor, 2);
                    type = input.decodeStringElement(descriptor, 3);
                    categoryId = input.decodeLongElement(descriptor, 4);
                    expTag = input.decodeStringElement(descriptor, 5);
                    llsid = input.decodeStringElement(descriptor, 6);
                    cSource = input.decodeLongElement(descriptor, 7);
                    params = input.decodeStringElement(descriptor, 8);
                    mask = 511;
                }
                else {
                    // These nulls and zeros are placeholders for elements that never arrive. The
                    // masked constructor discards them because their bits stay clear.
                    identity = null;
                    name = null;
                    index = 0;
                    type = null;
                    categoryId = 0L;
                    expTag = null;
                    llsid = null;
                    cSource = 0L;
                    params = null;
                    boolean reading = true;
                    while (reading) {
                        // decodeElementIndex returns -1 once the structure is exhausted. Elements
                        // may arrive in any order, and a repeated index overwrites the earlier
                        // value while its bit stays set.
                        final int elementIndex = input.decodeElementIndex(descriptor);
                        switch (elementIndex) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                identity = input.decodeStringElement(descriptor, 0);
                                // Example: input holding only name and cSource leaves mask = 0x2 |
                                // 0x80 = 0x82, so the constructor keeps those two values and
                                // defaults the other seven.
                                mask |= 0x1;
                                break;
                            case 1:
                                name = input.decodeStringElement(descriptor, 1);
                                mask |= 0x2;
                                break;
                            case 2:
                                index = input.decodeIntElement(descriptor, 2);
                                mask |= 0x4;
                                break;
                            case 3:
                                type = input.decodeStringElement(descriptor, 3);
                                mask |= 0x8;
                                break;
                            case 4:
                                categoryId = input.decodeLongElement(descriptor, 4);
                                mask |= 0x10;
                                break;
                            case 5:
                                expTag = input.decodeStringElement(descriptor, 5);
                                mask |= 0x20;
                                break;
                            case 6:
                                llsid = input.decodeStringElement(descriptor, 6);
                                mask |= 0x40;
                                break;
                            case 7:
                                cSource = input.decodeLongElement(descriptor, 7);
                                mask |= 0x80;
                                break;
                            case 8:
                                params = input.decodeStringElement(descriptor, 8);
                                mask |= 0x100;
                                break;
                            // Any index outside 0 to 8 stops decoding with an
                            // UnknownFieldException that carries that index.
                            default:
                                throw new UnknownFieldException(elementIndex);
                        }
                    }
                }
                input.endStructure(descriptor);
                // The trailing null fills the SerializationConstructorMarker slot, which only
                // selects this constructor overload.
                result = new MusicDetailPackage(mask, identity, name, index, type, categoryId, expTag, llsid, cSource, params, null);
            }
            return result;
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            final MusicDetailPackage musicDetailPackage = (MusicDetailPackage)value;
            // A true result from applyVoidTwoRefs means PatchProxy handled the call, and this body
            // writes nothing.
            if (!PatchProxy.applyVoidTwoRefs(encoder, musicDetailPackage, this, MusicDetailPackageSerializer.class, "3")) {
                final kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                final kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
                // Default values are written only when the format asks for them.
                if (output.shouldEncodeElementDefault(descriptor, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(musicDetailPackage.identity, "")) {
                    output.encodeStringElement(descriptor, 0, musicDetailPackage.identity);
                }
                if (output.shouldEncodeElementDefault(descriptor, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(musicDetailPackage.name, "")) {
                    output.encodeStringElement(descriptor, 1, musicDetailPackage.name);
                }
                // Numeric fields are compared against 0 instead of an empty string. An index of 0
                // is therefore omitted, and decoding leaves bit 0x4 clear, so the constructor
                // restores 0.
                if (output.shouldEncodeElementDefault(descriptor, 2) || musicDetailPackage.index != 0) {
                    output.encodeIntElement(descriptor, 2, musicDetailPackage.index);
                }
                if (output.shouldEncodeElementDefault(descriptor, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(musicDetailPackage.type, "")) {
                    output.encodeStringElement(descriptor, 3, musicDetailPackage.type);
                }
                if (output.shouldEncodeElementDefault(descriptor, 4) || musicDetailPackage.categoryId != 0L) {
                    output.encodeLongElement(descriptor, 4, musicDetailPackage.categoryId);
                }
                if (output.shouldEncodeElementDefault(descriptor, 5) || !kotlin.jvm.internal.Intrinsics.areEqual(musicDetailPackage.expTag, "")) {
                    output.encodeStringElement(descriptor, 5, musicDetailPackage.expTag);
                }
                if (output.shouldEncodeElementDefault(descriptor, 6) || !kotlin.jvm.internal.Intrinsics.areEqual(musicDetailPackage.llsid, "")) {
                    output.encodeStringElement(descriptor, 6, musicDetailPackage.llsid);
                }
                if (output.shouldEncodeElementDefault(descriptor, 7) || musicDetailPackage.cSource != 0L) {
                    output.encodeLongElement(descriptor, 7, musicDetailPackage.cSource);
                }
                if (output.shouldEncodeElementDefault(descriptor, 8) || !kotlin.jvm.internal.Intrinsics.areEqual(musicDetailPackage.params, "")) {
                    output.encodeStringElement(descriptor, 8, musicDetailPackage.params);
                }
                // Closes the structure opened by beginStructure, even when every element was
                // skipped.
                output.endStructure(descriptor);
            }
        }
    }

    /**
     * Holds no state; serializer() returns the same singleton on every call.
     */
    public static final class MusicDetailPackageCompanion
    {
        public MusicDetailPackageCompanion() {
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<MusicDetailPackage> serializer() {
            return MusicDetailPackage.MusicDetailPackageSerializer.serializerInstance;
        }

        /**
         * The marker argument is ignored; it only distinguishes this constructor from the
         * no-argument one.
         */
        public MusicDetailPackageCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
