/*
 * Holds five immutable values (type, secondaryType, id, pageIndex and index) and converts them to
 * and from kotlinx.serialization formats. deserialize collects elements into local variables,
 * records which ones it read in a five-bit mask, and passes both to the masked constructor, which
 * gives each unread field its default of 0 or an empty string. serialize writes a field only when
 * it differs from that default or the format asks for defaults, so omitted fields come back
 * unchanged. equals, hashCode, toString and the serializer's typeParametersSerializers,
 * deserialize and serialize each return a PatchProxy result instead of running their body when one
 * is supplied.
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
 * Declaration order fixes element indices 0 to 4, mask bits 0x1 to 0x10 and annotation numbers 1
 * to 5. Any change to the fields must be mirrored in the descriptor, childSerializers, both
 * serializer methods, equals, hashCode and toString.
 */
@Serializable
public final class StickerInfoPackage
{
    @NotNull
    public static final StickerInfoPackageCompanion Companion = new StickerInfoPackageCompanion(null);
    /**
     * type, pageIndex and index default to 0, and both strings default to an empty string rather
     * than null.
     */
    public final int type;
    @NotNull
    public final String secondaryType;
    @NotNull
    public final String id;
    public final int pageIndex;
    public final int index;

    /**
     * Builds the all-default instance. serialize writes no element for it unless the format
     * requests defaults, and its hashCode is 0.
     */
    public StickerInfoPackage() {
        super();
        this.type = 0;
        this.secondaryType = "";
        this.id = "";
        this.pageIndex = 0;
        this.index = 0;
    }

    // Bit n of the mask is set when field n was present in the decoded input.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public StickerInfoPackage(final int mask, final int type, final String secondaryType, final String id, final int pageIndex, final int index, final kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // The required-field mask here is 0, so this test is always false and every element is
        // optional.
        if ((mask & 0x0) != 0x0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0, StickerInfoPackageSerializer.serializerInstance.getDescriptor());
        }
        // Bits map to fields in declaration order. For example, mask 0x12 (0x2 | 0x10) keeps
        // secondaryType and index and resets type, id and pageIndex to their defaults.
        if ((mask & 0x1) == 0x0) {
            this.type = 0;
        }
        else {
            this.type = type;
        }
        if ((mask & 0x2) == 0x0) {
            this.secondaryType = "";
        }
        else {
            this.secondaryType = secondaryType;
        }
        if ((mask & 0x4) == 0x0) {
            this.id = "";
        }
        else {
            this.id = id;
        }
        if ((mask & 0x8) == 0x0) {
            this.pageIndex = 0;
        }
        else {
            this.pageIndex = pageIndex;
        }
        if ((mask & 0x10) == 0x0) {
            this.index = 0;
        }
        else {
            this.index = index;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A PatchProxy result other than the sentinel replaces the comparison.
        final Object proxyResult = PatchProxy.applyOneRefs(other, this, StickerInfoPackage.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean)proxyResult;
        }
        // Compares type, secondaryType, id, pageIndex and index in that order and stops at the
        // first difference. Strings go through Intrinsics.areEqual, which also treats two nulls as
        // equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerInfoPackage)) {
            return false;
        }
        final StickerInfoPackage that = (StickerInfoPackage)other;
        if (this.type != that.type) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.secondaryType, that.secondaryType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (this.pageIndex != that.pageIndex) {
            return false;
        }
        return this.index == that.index;
    }

    @Override
    public int hashCode() {
        final Object apply;
        if ((apply = PatchProxy.apply(this, StickerInfoPackage.class, "4")) != PatchProxyResult.class) {
            return ((Number)apply).intValue();
        }
        // A polynomial with multiplier 31 over the same five fields that equals compares. For type
        // 1, empty strings, pageIndex 2 and index 3 it gives (29791 + 2) * 31 + 3 = 923586.
        return (((this.type * 31 + this.secondaryType.hashCode()) * 31 + this.id.hashCode()) * 31 + this.pageIndex) * 31 + this.index;
    }

    @NotNull
    @Override
    public String toString() {
        final Object apply;
        if ((apply = PatchProxy.apply(this, StickerInfoPackage.class, "3")) != PatchProxyResult.class) {
            return (String)apply;
        }
        // Strings are appended as they are, so the default instance prints
        // StickerInfoPackage(type=0, secondaryType=, id=, pageIndex=0, index=0).
        final StringBuilder sb = new StringBuilder();
        sb.append("StickerInfoPackage(type=");
        sb.append(this.type);
        sb.append(", secondaryType=");
        sb.append(this.secondaryType);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", pageIndex=");
        sb.append(this.pageIndex);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(')');
        return sb.toString();
    }

    /**
     * A singleton serializer reached through the Companion's serializer().
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class StickerInfoPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer
    {
        @NotNull
        public static final StickerInfoPackageSerializer serializerInstance;
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // Created before the descriptor, which receives it as its owning serializer.
            serializerInstance = new StickerInfoPackageSerializer();
            // The element count 5 must equal the number of addElement calls. Each element is
            // optional and gets the ProtoNumberAnnotation pushed right after it, numbered as its
            // index plus one.
            final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor2 = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.StickerInfoPackage", StickerInfoPackageSerializer.serializerInstance, 5);
            descriptor2.addElement("type", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor2.addElement("secondaryType", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor2.addElement("id", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor2.addElement("pageIndex", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(4));
            descriptor2.addElement("index", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(5));
            descriptor = descriptor2;
        }

        public StickerInfoPackageSerializer() {
        }

        @NotNull
        @Override
        public kotlinx.serialization.KSerializer<?>[] childSerializers() {
            // Ordered by element index: IntSerializer at 0, 3 and 4, and StringSerializer at 1 and
            // 2.
            return new kotlinx.serialization.KSerializer<?>[] { kotlinx.serialization.internal.IntSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.IntSerializer.INSTANCE, kotlinx.serialization.internal.IntSerializer.INSTANCE };
        }

        @NotNull
        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return StickerInfoPackageSerializer.descriptor;
        }

        @NotNull
        @Override
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            Object apply;
            if ((apply = PatchProxy.apply(this, StickerInfoPackageSerializer.class, "1")) != PatchProxyResult.class) {
                return (kotlinx.serialization.KSerializer<?>[])apply;
            }
            // Used only when PatchProxy returns its sentinel; delegates to the GeneratedSerializer
            // default.
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // A PatchProxy result ends the call, leaving the decoder unread.
            final Object proxyResult = PatchProxy.applyOneRefs(decoder, this, StickerInfoPackageSerializer.class, "2");
            StickerInfoPackage result;
            if (proxyResult != PatchProxyResult.class) {
                result = (StickerInfoPackage)proxyResult;
            }
            else {
                final kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                final kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
                int type;
                String secondaryType;
                String id;
                int pageIndex;
                int index;
                int mask;
                // A sequential format supplies all five elements in order, so mask 31 (0x1F) marks
                // every one as present.
                if (input.decodeSequentially()) {
                    type = input.decodeIntElement(descriptor, 0);
                    secondaryType = input.decodeStringElement(descriptor, 1);
                    id = input.decodeStringElement(descriptor, 2);
                    pageIndex = input.decodeIntElement(descriptor, 3);
                    index = input.decodeIntElement(descriptor, 4);
                    mask = 31;
                }
                else {
                    // Placeholders for elements that never arrive; the constructor ignores them
                    // because their bits stay clear.
                    type = 0;
                    secondaryType = null;
                    id = null;
                    pageIndex = 0;
                    index = 0;
                    mask = 0;
                    boolean reading = true;
                    while (reading) {
                        // Elements can come in any order until -1 ends the structure, and an index
                        // read twice keeps the later value.
                        final int elementIndex = input.decodeElementIndex(descriptor);
                        switch (elementIndex) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                type = input.decodeIntElement(descriptor, 0);
                                // Example: decoding only id and index yields mask 0x4 | 0x10 =
                                // 0x14, so type, secondaryType and pageIndex get their defaults.
                                mask |= 0x1;
                                break;
                            case 1:
                                secondaryType = input.decodeStringElement(descriptor, 1);
                                mask |= 0x2;
                                break;
                            case 2:
                                id = input.decodeStringElement(descriptor, 2);
                                mask |= 0x4;
                                break;
                            case 3:
                                pageIndex = input.decodeIntElement(descriptor, 3);
                                mask |= 0x8;
                                break;
                            case 4:
                                index = input.decodeIntElement(descriptor, 4);
                                mask |= 0x10;
                                break;
                            // An index above 4 stops decoding with an UnknownFieldException that
                            // carries that index.
                            default:
                                throw new UnknownFieldException(elementIndex);
                        }
                    }
                }
                // Reading is closed before the instance is built, and the null argument only
                // selects the masked constructor.
                input.endStructure(descriptor);
                result = new StickerInfoPackage(mask, type, secondaryType, id, pageIndex, index, null);
            }
            return result;
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            final StickerInfoPackage stickerInfoPackage = (StickerInfoPackage)value;
            // A true result from applyVoidTwoRefs means this body writes nothing to the encoder.
            if (!PatchProxy.applyVoidTwoRefs(encoder, stickerInfoPackage, this, StickerInfoPackageSerializer.class, "3")) {
                final kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                final kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
                // Default values are written only when the format asks for them.
                if (output.shouldEncodeElementDefault(descriptor, 0) || stickerInfoPackage.type != 0) {
                    output.encodeIntElement(descriptor, 0, stickerInfoPackage.type);
                }
                if (output.shouldEncodeElementDefault(descriptor, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(stickerInfoPackage.secondaryType, "")) {
                    output.encodeStringElement(descriptor, 1, stickerInfoPackage.secondaryType);
                }
                if (output.shouldEncodeElementDefault(descriptor, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(stickerInfoPackage.id, "")) {
                    output.encodeStringElement(descriptor, 2, stickerInfoPackage.id);
                }
                // pageIndex 0 is skipped just like type 0 and index 0, and deserialize restores it
                // because bit 0x8 stays clear.
                if (output.shouldEncodeElementDefault(descriptor, 3) || stickerInfoPackage.pageIndex != 0) {
                    output.encodeIntElement(descriptor, 3, stickerInfoPackage.pageIndex);
                }
                if (output.shouldEncodeElementDefault(descriptor, 4) || stickerInfoPackage.index != 0) {
                    output.encodeIntElement(descriptor, 4, stickerInfoPackage.index);
                }
                // Runs even when no element was written, closing the structure opened by
                // beginStructure.
                output.endStructure(descriptor);
            }
        }
    }

    /**
     * A stateless holder whose serializer() returns the shared serializer instance on each call.
     */
    public static final class StickerInfoPackageCompanion
    {
        public StickerInfoPackageCompanion() {
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<StickerInfoPackage> serializer() {
            return StickerInfoPackage.StickerInfoPackageSerializer.serializerInstance;
        }

        /**
         * The marker argument is ignored; the Companion field is built through this form with
         * null.
         */
        public StickerInfoPackageCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
